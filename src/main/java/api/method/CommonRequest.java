/*
 * Asks the server for a stream address for one channel of a device. The arguments become string
 * parameters, a GetData request to the genstreamurl endpoint returns JSON text, and json-lib maps
 * that text onto a UrlReturnData bean. A failure while requesting or parsing is logged and
 * rethrown, so the caller never gets a half-filled result.
 */
package api.method;

import api.basic.ApiUriDef;
import api.basic.GetData;
import api.basic.PostData;
import api.data.UrlReturnData;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

public class CommonRequest {
    	
	/**
	 * 调用获取流视频地址的过程
	 * @param server 服务器ip
	 * @param dguid 设备云视通号
	 * @param channel  请求码流的通道号
	 * @param hlsport hls的开放端口号
	 * @param rtmpport rtmp端口号
	 * @return
	 * @throws Exception
	 */  
	  	public static UrlReturnData genStreamUrl(String server,String dguid,int channel,int hlsport,int rtmpport) throws Exception{
	  		System.out.println("调用[genStreamurl]过程，参数 [server]="+ server + ";[dguid]="+ dguid);
	  		UrlReturnData bean = null;
	    	Map<String,String> params = new HashMap<String, String> ();    	
	    	params.put("server", server);   
	    	params.put("dguid", dguid);
	    	params.put("hlsport", String.valueOf(hlsport));   
	    	params.put("rtmpport", String.valueOf(rtmpport));
	    	// Numeric arguments are sent as decimal text, e.g. channel 1 becomes "1" and an
	    	// rtmpport of 1935 becomes "1935".
	    	params.put("channel", String.valueOf(channel));
	    	new PostData(ApiUriDef.Common.genstreamurl, params);
	    	
	    	GetData get = new GetData(ApiUriDef.Common.genstreamurl,params);
	    	String result;
	    	
	    	try
	    	{
	    		result = get.Do();
	    		JSONObject jo = JSONObject.fromObject(result);
	    		// toBean fills UrlReturnData by matching the JSON keys to its bean property names.
	    		bean = (UrlReturnData) JSONObject.toBean(jo, UrlReturnData.class);
	    		System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[mid]=" + bean.getMid());
	    	}
	    	catch(Exception ex)
	    	{
	    		System.out.println("[api.method.DeviceRequest.genStreamUrl]解析UrlReturnData出现错误："+ex);
	    		ex.printStackTrace();
	    		throw ex;
	    	}
			return bean;
		}
			
}
