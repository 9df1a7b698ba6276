/*
 * Adds the RTMP and HLS addresses of one generated stream to JsonDataWrapper; each is empty until
 * set.
 */
package api.data;

public class UrlReturnData extends JsonDataWrapper
{
	String rtmpurl = "";
	public String getRtmpurl()
	{
		return rtmpurl;
	}
	public void setRtmpurl(String value)
	{
		rtmpurl = value;
	}

	String hlsurl = "";
	public String getHlsurl()
	{
		return hlsurl;
	}
	public void setHlsurl(String value)
	{
		hlsurl = value;
	}
}
