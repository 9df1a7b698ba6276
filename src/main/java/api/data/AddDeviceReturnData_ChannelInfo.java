/*
 * Plain holder for one channel's dcn number and dcname text, which default to 0 and an empty
 * string.
 */
package api.data;

public class AddDeviceReturnData_ChannelInfo
{
	int dcn = 0;
	public int getDcn()
	{
		return dcn;
	}
	public void setDcn(int dcn)
	{
		this.dcn = dcn;
	}
	String dcname = "";
	public String getDcname()
	{
		return dcname;
	}
	public void setDcname(String dcname)
	{
		this.dcname = dcname;
	}
}
