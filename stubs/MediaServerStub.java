/*
 * 替身（stand-in）：媒体服务器（TCP，ApiUriDef 的三个端口，每个连接一个请求）。
 * 请求为16位长度头（字符数，用@补足）加JSON；回复为同一命令的JSON，各项填上 status 与 picture，然后关闭连接。
 * 直播流在 ApiServerStub 转发时为 up；点播文件取自 stubs/data.txt。不生成图片，只给出图片地址。
 */
import api.basic.ApiUriDef;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class MediaServerStub
{
	/** 点播文件名 -> 时长（秒） */
	static Map<String, Integer> vodFiles = new HashMap<String, Integer>();

	static void start() throws Exception
	{
		for (String[] vod : StubServers.data("vod"))
		{
			vodFiles.put(vod[0], Integer.parseInt(vod[1]));
		}
		for (int port : new int[] {ApiUriDef.getStreamMediaPort(), ApiUriDef.getMediaPicPort(), ApiUriDef.getVodVideoPort()})
		{
			ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName(ApiUriDef.getMediaServerIp()));
			Thread thread = new Thread(() -> {
				while (true)
				{
					try (Socket socket = server.accept())
					{
						answer(socket, port);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
			thread.setDaemon(true);
			thread.start();
		}
	}

	static void answer(Socket socket, int port) throws Exception
	{
		Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
		int length = Integer.parseInt(read(in, 16).replace("@", ""));
		JSONObject request = JSONObject.fromObject(read(in, length));
		String command = request.getString("command");
		JSONArray data = request.getJSONArray("data");
		for (int i = 0; i < data.size(); i++)
		{
			JSONObject entry = data.getJSONObject(i);
			String name = entry.getString("name");
			String status = "failed";
			String picture = "";
			if (port == ApiUriDef.getVodVideoPort())
			{
				Integer seconds = vodFiles.get(name);
				int time = entry.optInt("time", -1);
				if (seconds != null && command.equals("get_vod_file_status"))
				{
					status = "ok";
				}
				else if (seconds != null && command.equals("get_picture") && time >= 0 && time <= seconds)
				{
					status = "ok";
					picture = pictureAddress(name + "_" + time);
				}
			}
			else if (port == ApiUriDef.getStreamMediaPort() && command.equals("get_stream_status"))
			{
				status = ApiServerStub.forwarded.contains(name) ? "up" : "down";
			}
			else if (port == ApiUriDef.getMediaPicPort() && command.equals("get_picture") && ApiServerStub.forwarded.contains(name))
			{
				status = "ok";
				picture = pictureAddress(name);
			}
			entry.put("status", status);
			entry.put("picture", picture);
		}
		Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
		out.write(request.toString());
		out.flush();
	}

	static String pictureAddress(String frame)
	{
		return "http://" + ApiUriDef.getMediaServerIp() + "/pictures/" + frame + ".jpg";
	}

	static String read(Reader in, int count) throws Exception
	{
		char[] chars = new char[count];
		int done = 0;
		while (done < count)
		{
			int n = in.read(chars, done, count - done);
			if (n < 0)
			{
				break;
			}
			done += n;
		}
		return new String(chars, 0, done);
	}
}
