/*
 * Result holder adding the text field ssrv and two int fields, rtmp and hls, which keep the
 * defaults 1935 and 80 unless their setters run.
 */
package api.data;

public class IpPortReturnData extends JsonDataWrapper
{
	String ssrv = "";
	public String getSsrv()
	{
		return ssrv;
	}
	public void setSsrv(String ssrv)
	{
		this.ssrv = ssrv;
	}
	int rtmp = 1935;
	public int getRtmp()
	{
		return rtmp;
	}
	public void setRtmp(int rtmp)
	{
		this.rtmp = rtmp;
	}
	int hls = 80;
	public int getHls()
	{
		return hls;
	}
	public void setHls(int hls)
	{
		this.hls = hls;
	}
}
