/*
 * 替身（stand-in）的启动类：在本机一个进程内启动 stubs/ 中的全部替身，即平台的HTTP API服务器
 * （ApiServerStub）、短信验证码服务（SmsServerStub）与媒体服务器（MediaServerStub）。
 * 地址与端口取自库的 api.properties，初始数据取自 stubs/data.txt。
 */
import api.basic.ApiUriDef;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class StubServers
{
	static Properties settings = new Properties();
	static boolean started = false;

	public static synchronized void start() throws Exception
	{
		if (started)
		{
			return;
		}
		settings.load(new InputStreamReader(ApiUriDef.class.getResourceAsStream("/api.properties"), StandardCharsets.UTF_8));
		URL api = new URL(ApiUriDef.Users.userlogin);
		HttpServer http = HttpServer.create(new InetSocketAddress(api.getHost(), api.getPort()), 0);
		http.createContext(api.getPath(), new ApiServerStub());
		http.start();
		SmsServerStub.start(new URL(ApiUriDef.Sms.sendsms));
		MediaServerStub.start();
		started = true;
		System.out.println("替身已启动：" + api.getHost() + ":" + api.getPort() + "，" + ApiUriDef.Sms.sendsms + "，媒体服务器" + ApiUriDef.getMediaServerIp());
	}

	/** stubs/data.txt 中以 kind 开头的各行，去掉 kind 后按空格分开 */
	static List<String[]> data(String kind) throws Exception
	{
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : Files.readAllLines(Paths.get("stubs", "data.txt")))
		{
			if (line.startsWith(kind + " "))
			{
				rows.add(line.substring(kind.length() + 1).split(" "));
			}
		}
		return rows;
	}

	static Map<String,String> query(HttpExchange exchange)
	{
		Map<String,String> params = new HashMap<String, String>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&"))
		{
			int eq = pair.indexOf('=');
			if (eq > 0)
			{
				params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	static void send(HttpExchange exchange, String body) throws java.io.IOException
	{
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws Exception
	{
		start();
	}
}
