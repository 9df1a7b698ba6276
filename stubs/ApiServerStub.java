/*
 * 替身（stand-in）：平台的HTTP API服务器，在本机代替真实服务器回答 ApiUriDef 的各接口。
 * 账户与设备取自 stubs/data.txt，状态只在内存中。回复含 mt（接口序号）、rt（0为成功，错误码见README）、
 * mid（回复编号）与各接口自己的字段。
 */
import api.basic.ApiUriDef;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class ApiServerStub implements HttpHandler
{
	static final String[] CMDS = {"userlogin", "userexist", "userreg", "userlogout", "modifypwd", "resetpwd",
			"findemail", "userinfobysid", "bbsreturn", "adddevice", "removedevice", "getdevicebysid",
			"onlinestatus", "streamservice", "sharevideo", "sharevideoadmin", "genstreamurl"};
	/** 正在转发的直播流 <dguid>_<channel>，媒体服务器替身据此报告流的状态 */
	static Set<String> forwarded = ConcurrentHashMap.newKeySet();

	/** 用户名 -> {密码, 邮箱, 管理员} */
	Map<String, String[]> users = new HashMap<String, String[]>();
	/** 云视通号 -> {名称, 类型, 通道数, 设备用户名, 设备密码, 地址, 端口, 在线} */
	Map<String, String[]> devices = new HashMap<String, String[]>();
	Map<String, String> owners = new HashMap<String, String>();
	Map<String, Long> awakeUntil = new HashMap<String, Long>();
	Map<String, String> sids = new HashMap<String, String>();
	int mid = 0;

	ApiServerStub() throws Exception
	{
		for (String[] u : StubServers.data("user"))
		{
			users.put(u[0], new String[] {u[1], u[2].equals("-") ? "" : u[2], u[3]});
		}
		for (String[] d : StubServers.data("device"))
		{
			devices.put(d[0], Arrays.copyOfRange(d, 1, d.length));
		}
	}

	public synchronized void handle(HttpExchange exchange) throws java.io.IOException
	{
		Map<String,String> p = StubServers.query(exchange);
		String cmd = p.get("cmd");
		JSONObject reply = new JSONObject();
		reply.put("mt", Arrays.asList(CMDS).indexOf(cmd) + 1);
		int rt;
		try
		{
			rt = answer(cmd, p, reply);
		}
		catch (RuntimeException e)
		{
			rt = 9;
		}
		reply.put("rt", rt);
		reply.put("mid", String.valueOf(++mid));
		String body = reply.toString();
		StubServers.send(exchange, "bbsreturn".equals(cmd) ? URLEncoder.encode(body, StandardCharsets.UTF_8) : body);
	}

	int answer(String cmd, Map<String,String> p, JSONObject reply)
	{
		String name = p.get("username");
		String[] user = users.get(name);
		String dguid = p.get("dguid");
		String[] device = devices.get(dguid);
		switch (cmd)
		{
		case "userlogin":
			if (user == null || !user[0].equals(p.get("password")))
			{
				return 1;
			}
			String sid = UUID.randomUUID().toString();
			sids.put(sid, name);
			reply.put("sid", sid);
			return 0;
		case "userexist":
			return user == null ? 0 : 2;
		case "userreg":
			if (user != null || name == null || name.isEmpty())
			{
				return 2;
			}
			users.put(name, new String[] {p.get("password"), "", "0"});
			return 0;
		case "resetpwd":
			if (user == null)
			{
				return 4;
			}
			user[0] = p.get("newpwd");
			return 0;
		case "findemail":
			if (user == null)
			{
				return 4;
			}
			reply.put("email", user[1]);
			return user[1].isEmpty() ? 5 : 0;
		case "bbsreturn":
			if (user == null)
			{
				return 4;
			}
			reply.put("message", name + (sids.containsValue(name) ? "已登录" : "未登录"));
			return 0;
		case "onlinestatus":
			if (device == null)
			{
				return 6;
			}
			reply.put("dsls", online(dguid) ? 1 : 0);
			return 0;
		case "genstreamurl":
			String stream = dguid + "_" + p.get("channel");
			reply.put("rtmpurl", "rtmp://" + p.get("server") + ":" + p.get("rtmpport") + "/live/" + stream);
			reply.put("hlsurl", "http://" + p.get("server") + ":" + p.get("hlsport") + "/live/" + stream + ".m3u8");
			return 0;
		case "sharevideoadmin":
			if (user == null || !user[2].equals("1"))
			{
				return 8;
			}
			return share(p, device, reply);
		}
		// 以下接口须有效的sid
		String owner = sids.get(p.get("sid"));
		if (owner == null)
		{
			return 3;
		}
		switch (cmd)
		{
		case "userlogout":
			sids.remove(p.get("sid"));
			return 0;
		case "modifypwd":
			if (!users.get(owner)[0].equals(p.get("oldpwd")))
			{
				return 1;
			}
			users.get(owner)[0] = p.get("newpwd");
			return 0;
		case "userinfobysid":
			reply.put("username", owner);
			reply.put("email", users.get(owner)[1]);
			return 0;
		case "getdevicebysid":
			JSONArray dlist = new JSONArray();
			for (String g : owners.keySet())
			{
				if (owners.get(g).equals(owner))
				{
					JSONObject info = info(g, "dtype");
					info.put("dguid", g);
					dlist.add(info);
				}
			}
			reply.put("dlist", dlist);
			return 0;
		case "adddevice":
			if (device == null || !device[3].equals(p.get("dvusername")) || !device[4].equals(p.get("dvpassword")))
			{
				return 6;
			}
			if (owners.containsKey(dguid) && !owners.get(dguid).equals(owner))
			{
				return 7;
			}
			owners.put(dguid, owner);
			reply.put("dinfo", info(dguid, "dtyp"));
			JSONArray clist = new JSONArray();
			for (int i = 1; i <= Integer.parseInt(device[2]); i++)
			{
				JSONObject channel = new JSONObject();
				channel.put("dcn", i);
				channel.put("dcname", device[0] + "通道" + i);
				clist.add(channel);
			}
			reply.put("clist", clist);
			return 0;
		}
		// 以下接口只对设备的主人
		if (device == null)
		{
			return 6;
		}
		if (!owner.equals(owners.get(dguid)))
		{
			return 7;
		}
		switch (cmd)
		{
		case "removedevice":
			owners.remove(dguid);
			return 0;
		case "streamservice":
			awakeUntil.put(dguid, System.currentTimeMillis() + Long.parseLong(p.get("time")) * 1000);
			return 0;
		case "sharevideo":
			return share(p, device, reply);
		}
		return 9;
	}

	boolean online(String dguid)
	{
		return devices.get(dguid)[7].equals("1") || awakeUntil.getOrDefault(dguid, 0L) > System.currentTimeMillis();
	}

	/** 设备信息；类型的字段名在两种回复中不同（dtyp / dtype） */
	JSONObject info(String dguid, String typeName)
	{
		String[] device = devices.get(dguid);
		JSONObject info = new JSONObject();
		info.put("dname", device[0]);
		info.put(typeName, Integer.parseInt(device[1]));
		info.put("dsls", online(dguid));
		info.put("dvusername", device[3]);
		info.put("dvpassword", device[4]);
		info.put("dvip", device[5]);
		info.put("dvport", Integer.parseInt(device[6]));
		return info;
	}

	int share(Map<String,String> p, String[] device, JSONObject reply)
	{
		if (device == null)
		{
			return 6;
		}
		String stream = p.get("dguid") + "_" + Integer.parseInt(p.get("channel"));
		if ("1".equals(p.get("share")))
		{
			forwarded.add(stream);
		}
		else
		{
			forwarded.remove(stream);
		}
		reply.put("ssrv", ApiUriDef.getMediaServerIp());
		reply.put("rtmp", Integer.parseInt(StubServers.settings.getProperty("media.rtmp.port")));
		reply.put("hls", Integer.parseInt(StubServers.settings.getProperty("media.hls.port")));
		return 0;
	}
}
