/*
 * Sends one text request over a fresh TCP connection on each Do call and returns the reply,
 * writing and reading both as UTF-8.
 */
package api.basic;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

/**
 * 向媒体服务器发送一次TCP请求，读回复直到服务器关闭连接。
 */
public class TcpData
{
	String _ip;
	int _port;
	String _data;

	public TcpData(String ip, int port, String data)
	{
		_ip = ip;
		_port = port;
		_data = data;
	}

	public String Do() throws Exception
	{
		StringBuilder result = new StringBuilder();
		System.out.println("TCP请求[" + _ip + ":" + _port + "]：" + _data);
		try (Socket socket = new Socket(_ip, _port))
		{
			Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
			out.write(_data);
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			String line;
			// readLine drops line breaks, so lines are joined with nothing between them. The loop
			// ends only when the server closes its side, and there is no read timeout.
			while ((line = in.readLine()) != null)
			{
				result.append(line);
			}
			System.out.println("获取的结果为：" + result);
		}
		catch (Exception e)
		{
			System.out.println("发送TCP请求出现异常！" + e);
			throw e;
		}
		return result.toString();
	}
}
