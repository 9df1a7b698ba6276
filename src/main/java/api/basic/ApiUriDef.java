/*
 * Loads api.properties from the classpath once, in the static initializer, and builds every
 * endpoint string from it. HTTP commands are api.server plus "/api?cmd=" plus the command name,
 * SMS actions come from sms.server, and the media host and ports are read on each call. A missing
 * or unreadable file throws ExceptionInInitializerError, so the first use of any constant fails
 * and later uses throw NoClassDefFoundError.
 */
package api.basic;

import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 各接口地址，服务器地址与端口取自 api.properties。GetData 用 "&" 接参数，所以每个地址已带查询串。
 */
public class ApiUriDef
{
	static Properties settings = new Properties();
	static
	{
		try
		{
			settings.load(new InputStreamReader(ApiUriDef.class.getResourceAsStream("/api.properties"), "UTF-8"));
		}
		catch (Exception e)
		{
			System.out.println("读取api.properties出现异常！" + e);
			throw new ExceptionInInitializerError(e);
		}
	}
	/**
	 * This must stay below the static block, because static initializers run in text order. Moved
	 * above it, getProperty would see an empty Properties and give "null/api?cmd=".
	 */
	static String api = settings.getProperty("api.server") + "/api?cmd=";

	public static class Users
	{
		public static String userlogin = api + "userlogin";
		public static String userexist = api + "userexist";
		public static String userreg = api + "userreg";
		public static String userlogout = api + "userlogout";
		public static String modifypwd = api + "modifypwd";
		public static String resetpwd = api + "resetpwd";
		public static String findemail = api + "findemail";
		public static String userinfobysid = api + "userinfobysid";
		public static String bbsReturn = api + "bbsreturn";
	}

	public static class Devices
	{
		public static String addDevice = api + "adddevice";
		public static String removeDevice = api + "removedevice";
		public static String getDeviceBySid = api + "getdevicebysid";
		public static String onlinestatus = api + "onlinestatus";
		public static String streamservice = api + "streamservice";
		public static String sharevideo = api + "sharevideo";
		public static String sharevideoadmin = api + "sharevideoadmin";
	}

	public static class Common
	{
		public static String genstreamurl = api + "genstreamurl";
	}

	public static class Sms
	{
		public static String sendsms = settings.getProperty("sms.server") + "/sms?act=send";
		public static String checksms = settings.getProperty("sms.server") + "/sms?act=check";
	}

	public static String getMediaServerIp()
	{
		return settings.getProperty("media.ip");
	}
	public static int getStreamMediaPort()
	{
		// Parsed on every call; a missing key passes null to parseInt, which throws
		// NumberFormatException.
		return Integer.parseInt(settings.getProperty("media.stream.port"));
	}
	public static int getMediaPicPort()
	{
		return Integer.parseInt(settings.getProperty("media.pic.port"));
	}
	public static int getVodVideoPort()
	{
		return Integer.parseInt(settings.getProperty("media.vod.port"));
	}
}
