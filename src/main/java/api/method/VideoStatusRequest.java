/*
 * Queries a streaming media server over TCP for live stream status, vod file status and snapshot
 * pictures. Each public query wraps a command name and a list of channel entries in
 * VideoNormalData. getNormalData then serializes it to JSON, prefixes a length header, sends it,
 * and maps the JSON reply back into VideoNormalData. The command names live in mutable static
 * fields, so a setter changes the command for every later call in the JVM.
 */
package api.method;

import api.basic.ApiUriDef;
import api.basic.TcpData;
import api.data.VideoNormalData;
import api.data.VideoStatusData;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

public class VideoStatusRequest {
	
	//通道参数字段
	private static String streamStatus = "get_stream_status";
	private static String streamPic    = "get_picture";
	private static String vodFileStatus= "get_vod_file_status";
	/**
	 * Live and vod picture requests use the same command; they differ only by the port chosen in
	 * getPicture and getVodFilePic.
	 */
	private static String vodFilePic   = "get_picture";
    /**
     * 获取直播流状态
     * @param list  通道列表
     * @param ip    服务器地址
     * @return
     */
    public static VideoNormalData getData(List<VideoStatusData> list,String ip)throws Exception{
    	VideoNormalData paramsData = new VideoNormalData(streamStatus, list);
    	return getNormalData(paramsData, ip, ApiUriDef.getStreamMediaPort());
    }
	public static VideoNormalData getPicture(List<VideoStatusData> list,String ip)throws Exception{
		VideoNormalData paramsData = new VideoNormalData(streamPic, list);
		return getNormalData(paramsData, ip, ApiUriDef.getMediaPicPort());
	}
	
	public static VideoNormalData getVodFileStatus(List<VideoStatusData> list,String ip)throws Exception{
    	VideoNormalData paramsData = new VideoNormalData(vodFileStatus, list);
    	return getNormalData(paramsData, ip, ApiUriDef.getVodVideoPort());
    }
	public static VideoNormalData getVodFilePic(List<VideoStatusData> list,String ip)throws Exception{
    	VideoNormalData paramsData = new VideoNormalData(vodFilePic, list);
    	return getNormalData(paramsData, ip, ApiUriDef.getVodVideoPort());
    }
	private static VideoNormalData getNormalData(VideoNormalData paramsData,String ip,int port)throws Exception{

		//请求体前加长度头，用@补足16位
		JSONObject jo = JSONObject.fromObject(paramsData); 
		String parmsStr = jo.toString();
		String paramsLenStr = parmsStr.length() + "";
		// Example: a 123-char body gives "123" plus 13 '@', so the frame starts with
		// "123@@@@@@@@@@@@@"; the count is the String length in chars.
		int count = paramsLenStr.length();
		StringBuilder strLen = new StringBuilder(paramsLenStr);
		for(int i = count;i < 16;i++){
			strLen.append("@");
		}
		TcpData tcp = new TcpData(ip, port, strLen.toString() + parmsStr);
		String str = tcp.Do();
		//对动态数组特殊处理
		Map<String, Class<VideoStatusData>> classMap = new HashMap<String, Class<VideoStatusData>>();
		// Without this entry, json-lib maps the "data" array elements to generic beans, and reading
		// them as VideoStatusData would fail.
		classMap.put("data", VideoStatusData.class);
		// A reply that is not a JSON object, or fails conversion, throws straight to the caller,
		// since this method has no catch.
		VideoNormalData returnData = (VideoNormalData) JSONObject.toBean(JSONObject.fromObject(str), 
				VideoNormalData.class,classMap);
		return returnData;
	}
	/**
	 * Manual test: asks the media server for the vod file's picture in an endless loop; get(0)
	 * throws if a reply carries an empty data list.
	 */
	public static void main(String[] args) throws Exception{
		List<VideoStatusData> list = new LinkedList<VideoStatusData>();
		List<VideoStatusData> list1 = new LinkedList<VideoStatusData>();
		list.add(new VideoStatusData("vod","trailer.mp4","10"));
		list1.add(new VideoStatusData("live","a361_1"));
		while(true){
			VideoNormalData vd1 = getVodFilePic(list,ApiUriDef.getMediaServerIp());
			System.out.println("点播图片："+ vd1.getData().get(0).getPicture());
		}
	}
	public static String getStreamStatus() {
		return streamStatus;
	}
	public static void setStreamStatus(String streamStatus) {
		VideoStatusRequest.streamStatus = streamStatus;
	}
	public static String getStreamPic() {
		return streamPic;
	}
	public static void setStreamPic(String streamPic) {
		VideoStatusRequest.streamPic = streamPic;
	}
	/**
	 * This no-argument getVodFileStatus returns the command string, not a status; the query with
	 * the same name takes a list and an ip.
	 */
	public static String getVodFileStatus() {
		return vodFileStatus;
	}
	public static void setVodFileStatus(String vodFileStatus) {
		VideoStatusRequest.vodFileStatus = vodFileStatus;
	}
	public static String getVodFilePic() {
		return vodFilePic;
	}
	public static void setVodFilePic(String vodFilePic) {
		VideoStatusRequest.vodFilePic = vodFilePic;
	}
}
