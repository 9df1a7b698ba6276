/*
 * 替身（stand-in）：短信验证码服务（HTTPS，证书为 stubs/stubs.jks，只对 localhost 与 127.0.0.1）。
 * 它也充当手机：发出的验证码打印出来，并记在 codes 中。回复 result 0 为成功，1 为失败。
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import net.sf.json.JSONObject;

public class SmsServerStub implements HttpHandler
{
	/** 手机号 -> 最近发出且未用过的验证码 */
	static Map<String, String> codes = new ConcurrentHashMap<String, String>();
	SecureRandom random = new SecureRandom();

	static void start(URL url) throws Exception
	{
		char[] password = "stubpass".toCharArray();
		KeyStore keys = KeyStore.getInstance("JKS");
		try (FileInputStream in = new FileInputStream("stubs/stubs.jks"))
		{
			keys.load(in, password);
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(keys, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(factory.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext(url.getPath(), new SmsServerStub());
		server.start();
	}

	public void handle(HttpExchange exchange) throws java.io.IOException
	{
		Map<String,String> p = StubServers.query(exchange);
		String phone = p.getOrDefault("phone", "");
		boolean send = "send".equals(p.get("act"));
		int result = 1;
		String message = "失败";
		if (send && !phone.isEmpty())
		{
			String code = String.format("%04d", random.nextInt(10000));
			codes.put(phone, code);
			result = 0;
			message = "已向" + phone + "发送验证码" + code;
			System.out.println(message);
		}
		else if (!send && codes.remove(phone, p.get("code")))
		{
			result = 0;
			message = "验证码正确";
		}
		JSONObject reply = new JSONObject();
		reply.put("result", result);
		reply.put("message", message);
		StubServers.send(exchange, reply.toString());
	}
}
