/*
 * Result holder that adds a single device-info object and a list of channel-info objects to the
 * fields inherited from JsonDataWrapper; both stay null until their setters run.
 */
package api.data;

import java.util.List;

public class AddDeviceReturnData extends JsonDataWrapper
{
	AddDeviceReturnData_DeviceInfo dinfo = null;
	public AddDeviceReturnData_DeviceInfo getDinfo()
	{
		return dinfo;
	}

	public void setDinfo(AddDeviceReturnData_DeviceInfo value)
	{
		dinfo = value;
	}

	List<AddDeviceReturnData_ChannelInfo> clist = null;
	public List<AddDeviceReturnData_ChannelInfo> getClist()
	{
		return clist;
	}
	public void setClist(List<AddDeviceReturnData_ChannelInfo> value)
	{
		clist = value;
	}
}
