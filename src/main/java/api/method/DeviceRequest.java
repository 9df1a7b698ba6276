/*
 * Wraps the device endpoints of a remote API as static calls: adding or unbinding a device for a
 * logged-in user, listing a user's devices, checking whether a device is online, waking a device
 * and turning stream forwarding on or off. Each method copies its arguments into a string map,
 * sends it with GetData to an endpoint named in ApiUriDef.Devices, and parses the JSON reply with
 * json-lib into a result bean. No state is shared between calls. Any failure in the request or the
 * parsing is logged and rethrown unchanged, so a returned bean always comes from a parsed reply.
 */
package api.method;

import api.basic.ApiUriDef;
import api.basic.GetData;
import api.basic.PostData;
import api.data.AddDeviceReturnData;
import api.data.AddDeviceReturnData_ChannelInfo;
import api.data.AddDeviceReturnData_DeviceInfo;
import api.data.GetDeviceBySidData;
import api.data.GetDeviceBySidData_DeviceInfo;
import api.data.GetDeviceOnLineStatusReturnData;
import api.data.IpPortReturnData;
import api.data.NormalData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

public class DeviceRequest {

	  /**
	   * 添加设备
	   * @param dvUsername 设备登录名
	   * @param dvPassWord 设备登录密码
	   * @param dguid 设备云视通号
	   * @param sid 用户登录凭证
	   * @return
	   * @throws Exception
	   */
	  public static AddDeviceReturnData addDevice(String dvUsername,String dvPassWord,String dguid,String sid) throws Exception{
		  System.out.println("调用[getUserDevice]过程，参数 [sid]="+ sid);
		  AddDeviceReturnData bean = null;
	      Map<String,String> params = new HashMap<String, String> ();    	
	      params.put("dvusername", dvUsername);   
	      params.put("dvpassword", dvPassWord);  
	      params.put("dguid", dguid);  
	      // sid identifies the logged-in user the device is added for.
	      params.put("sid", sid);
	      new PostData(ApiUriDef.Devices.addDevice, params);
	      
	      	GetData get = new GetData(ApiUriDef.Devices.addDevice,params);
	    	String result;
	    	
	    	try
	    	{
	    		// Do() yields the reply text that is parsed next; an exception it throws goes to
	    		// the catch below and is rethrown.
	    		result = get.Do();
	    		JSONObject jo = JSONObject.fromObject(result);
	    		// The class map tells toBean which class to build for the nested dinfo value and
	    		// for each clist element. Without it json-lib would fill them with generic dynamic
	    		// beans instead of these types.
	    		Map map=new HashMap();
	    		map.put("dinfo", AddDeviceReturnData_DeviceInfo.class);
	    		map.put("clist", AddDeviceReturnData_ChannelInfo.class);
	    		
	    		bean = (AddDeviceReturnData) JSONObject.toBean(jo, AddDeviceReturnData.class,map);
	    		// If toBean returned null, getMid() throws NullPointerException here, and the
	    		// catch reports it as a parse error.
	    		System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[mid]=" + bean.getMid());
	    	
	    		// A reply with an error code carries no dinfo or clist; it is returned as it is.
	    		if (bean.getDinfo() != null)
	    		{
	    			System.out.println("设备添加[dname]=" + bean.getDinfo().getDname());
	    		}
	    		
	    		// The element type is fixed only by the clist entry in the class map above.
	    		List<AddDeviceReturnData_ChannelInfo> clist = bean.getClist();
	    		
	    		if (clist != null)
	    		{
	    			System.out.println("通道数据量为"+clist.size());
	    		}
	    		
	    	}
	    	catch(Exception ex)
	    	{
	    		// Unlike most other methods here, this one prints only the message and no stack
	    		// trace; the exception still propagates.
	    		System.out.println("[api.method.DeviceRequest.addDevice]解析AddDeviceReturnData出现错误："+ex);
	    		throw ex;
	    	}
			// A returned bean means only that the reply parsed; whether the add worked has to be
			// read from its fields by the caller.
			return bean;  
	  }
		
	  /**
	   * 解绑（删除）设备
	   * @param sid 用户登录凭证
	   * @param dguid 设备云视通号
	   * @return
	   * @throws Exception
	   */
	  public static NormalData delDevice(String sid,String dguid) throws Exception{
		  System.out.println("调用[delDevice]过程，参数 [sid]="+ sid + ";[dguid]="+ dguid);
		  
		  NormalData bean = null;
	      Map<String,String> params = new HashMap<String, String> ();    	
	      params.put("sid", sid);   
	      // Both values go to the unbind call as given; nothing here checks them for null or
	      // empty.
	      params.put("dguid", dguid);  
	      
	      new PostData(ApiUriDef.Devices.removeDevice, params);
	      
	      GetData get = new GetData(ApiUriDef.Devices.removeDevice,params);
	      String result;
	      
	    	try
	    	{
	    		result = get.Do();
	    		JSONObject jo = JSONObject.fromObject(result);
	    		// No class map is passed, so nested JSON in the reply is not typed into specific
	    		// classes.
	    		bean = (NormalData) JSONObject.toBean(jo, NormalData.class);
	    		System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[mid]=" + bean.getMid());
	    	
	    	}
	    	catch(Exception ex)
	    	{
	    		System.out.println("[api.method.DeviceRequest.delDevice]解析NormalData出现错误："+ex);
	    		throw ex;
	    	}
			return bean;  
	  }
	  
	  /**
	   * 根据sid获取其名下的设备
	   * @param sid 用户登录凭证
	   * @return
	   * @throws Exception
	   */
	  public static GetDeviceBySidData getUserDevice(String sid) throws Exception{
		  
		  System.out.println("调用[getUserDevice]过程，参数 [sid]="+ sid);
		  GetDeviceBySidData bean = null;
	      Map<String,String> params = new HashMap<String, String> ();    	
	      // The sid alone selects whose devices are listed.
	      params.put("sid", sid);   
	      new PostData(ApiUriDef.Devices.getDeviceBySid, params);
	      
	      	GetData get = new GetData(ApiUriDef.Devices.getDeviceBySid,params);
	    	String result;
	    	
	    	try
	    	{
	    		result = get.Do();
	    		JSONObject jo = JSONObject.fromObject(result);
	    		Map map=new HashMap();
	    		// Without this entry each dlist element would be a generic bean, and the cast in
	    		// the loop below would throw ClassCastException.
	    		map.put("dlist", GetDeviceBySidData_DeviceInfo.class);
	    		bean = (GetDeviceBySidData) JSONObject.toBean(jo, GetDeviceBySidData.class,map);
	    		System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[mid]=" + bean.getMid());
	    	
	    		// A reply with no dlist (an error code) is returned as it is. An empty dlist
	    		// returns a bean with zero devices.
	    		List<GetDeviceBySidData_DeviceInfo> dlist = bean.getDlist();
	    		if (dlist != null)
	    		{
	    			System.out.println("数据量为：" + dlist.size());
	    			
	    			// Logs each device's dguid in list order, e.g. a two-device list prints two
	    			// lines after the count.
	    			for(int i = 0;i < dlist.size(); i++){
	    				GetDeviceBySidData_DeviceInfo deviceInfo = dlist.get(i);
	    				System.out.println("云视通号为：" + deviceInfo.getDguid());
	    			}
	    		}
	    		
	    	}
	    	catch(Exception ex)
	    	{
	    		System.out.println("[api.method.DeviceRequest.getUserDevice]解析GetDeviceBySidData出现错误："+ex);
	    		ex.printStackTrace();
	    		throw ex;
	    	}
			return bean;    
	  }
	  
	 
	  
	  /**
	   * 获取设备在线状态
	   * @param dguid 物理号
	   * @return
	   * @throws Exception
	   */
	  public static GetDeviceOnLineStatusReturnData getDeviceOnLineStatus(String dguid) throws Exception{
		  System.out.println("调用[getDeviceOnLineStatus]过程，参数 [dguid]="+ dguid);
		  GetDeviceOnLineStatusReturnData bean = null;
		  Map<String,String> params = new HashMap<String, String> ();    	
	      // Only the device number is sent; this status query takes no user sid.
	      params.put("dguid", dguid);   
	      new PostData(ApiUriDef.Devices.onlinestatus, params);
	      
	      	GetData get = new GetData(ApiUriDef.Devices.onlinestatus,params);
	    	String result;
	    	
	    	try
	    	{
	    		result = get.Do();
	    		JSONObject jo = JSONObject.fromObject(result);
	    		bean = (GetDeviceOnLineStatusReturnData) JSONObject.toBean(jo, GetDeviceOnLineStatusReturnData.class);
	    		System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[mid]=" + bean.getMid());
	    		
	    	}
	    	catch(Exception ex)
	    	{
	    		System.out.println("[api.method.DeviceRequest.getDeviceOnLineStatus]解析GetDeviceOnLineStatusReturnData出现错误："+ex);
	    		ex.printStackTrace();
	    		throw ex;
	    	}
			return bean;
	  }
	  
	  /**
	   * 设备端交互，唤醒设备
	   * @param sid 用户登录凭证
	   * @param dguid 设备云视通号
	   * @param time 唤醒设备的最长时长
	   * @param channel 通道号
	   * @return
	   * @throws Exception
	   */
	  public static NormalData streamService(String sid,String dguid,String time,int channel) throws Exception{
		  System.out.println("调用[streamService]过程，参数[sid]="+ sid + ",[dguid]=" + dguid);
		  
		  NormalData bean = null;
	      Map<String,String> params = new HashMap<String, String> ();    	
	      params.put("sid", sid);   
	      params.put("dguid", dguid);
	      // time is passed through as given, with no parsing or range check here.
	      params.put("time", time);
	      // The channel number is sent as decimal text, e.g. 2 becomes "2".
	      params.put("channel", String.valueOf(channel));
	      new PostData(ApiUriDef.Devices.streamservice, params);
	      
	      GetData get = new GetData(ApiUriDef.Devices.streamservice,params);
	      String result;
	      
	    	try
	    	{
	    		result = get.Do();
	    		JSONObject jo = JSONObject.fromObject(result);
	    		bean = (NormalData) JSONObject.toBean(jo, NormalData.class);
	    		// This method and the two share methods log rt from the parsed bean instead of
	    		// mid.
	    		System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[rt]=" + bean.getRt());
	    	
	    	}
	    	catch(Exception ex)
	    	{
	    		System.out.println("[api.method.DeviceRequest.streamService]解析NormalData出现错误："+ex);
	    		ex.printStackTrace();
	    		throw ex;
	    	}
			return bean;
	  }
	  
	  
	  /**
	   * 可以开启或关闭转发
	   * @param sid 用户登录凭证
	   * @param dguid 设备云视通号
	   * @param share 是否需要转发
	   * @param channel 通道号
	   * @return
	   * @throws Exception
	   */
	  public static IpPortReturnData shareVideo(String sid,String dguid,Boolean share,int channel) throws Exception{
		  System.out.println("调用[shareVideo]过程，参数[sid]="+ sid + ",[dguid]=" + dguid);
		  
		  IpPortReturnData bean = null;
	      Map<String,String> params = new HashMap<String, String> ();    	
	      params.put("sid", sid);   
	      params.put("dguid", dguid);
	      
	      // share is a boxed Boolean: true sends "1", false sends "0", and null throws
	      // NullPointerException while unboxing, before the request is sent.
	      params.put("share", (share)? "1":"0");
	      params.put("channel", String.valueOf(channel));
	      new PostData(ApiUriDef.Devices.sharevideo, params);
	      
	      GetData get = new GetData(ApiUriDef.Devices.sharevideo,params);
	      String result;
	      
	    	try
	    	{
	    		result = get.Do();
	    		JSONObject jo = JSONObject.fromObject(result);
	    		// IpPortReturnData receives the reply fields by name; this method does not check
	    		// their values.
	    		bean = (IpPortReturnData) JSONObject.toBean(jo, IpPortReturnData.class);
	    		System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[rt]=" + bean.getRt());
	    	}
	    	catch(Exception ex)
	    	{
	    		System.out.println("[api.method.DeviceRequest.shareVideo]解析IpPortReturnData出现错误："+ex);
	    		ex.printStackTrace();
	    		throw ex;
	    	}
			return bean;
	  }
	  
	  
	  /**
	   * 管理员开启或关闭转发
	   * @param userName 管理员名
	   * @param dguid 设备云视通号
	   * @param share 是否需要转发
	   * @param channel 通道号
	   * @return
	   * @throws Exception
	   */
	  public static IpPortReturnData shareVideoadmin(String userName,String dguid,Boolean share,int channel) throws Exception{
		  System.out.println("调用[shareVideo]过程，参数[sid]="+ userName + ",[dguid]=" + dguid);
		  
		  IpPortReturnData bean = null;
	      Map<String,String> params = new HashMap<String, String> ();    	
	      // The caller is identified by administrator name under the username key instead of a
	      // sid; the other parameters match shareVideo.
	      params.put("username", userName);   
	      params.put("dguid", dguid);
	      
	      // Same mapping as shareVideo: true becomes "1", false becomes "0", and null fails on
	      // unboxing.
	      params.put("share", (share)? "1":"0");
	      params.put("channel", String.valueOf(channel));
	      new PostData(ApiUriDef.Devices.sharevideoadmin, params);
	      
	      GetData get = new GetData(ApiUriDef.Devices.sharevideoadmin,params);
	      String result;
	      
	    	try
	    	{
	    		result = get.Do();
	    		JSONObject jo = JSONObject.fromObject(result);
	    		bean = (IpPortReturnData) JSONObject.toBean(jo, IpPortReturnData.class);
	    		System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[rt]=" + bean.getRt());
	    	}
	    	catch(Exception ex)
	    	{
	    		System.out.println("[api.method.DeviceRequest.shareVideo]解析IpPortReturnData出现错误："+ex);
	    		ex.printStackTrace();
	    		throw ex;
	    	}
			return bean;
	  }
}
