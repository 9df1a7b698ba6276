/*
 * Result holder that adds a list of device entries to the inherited fields; the list is null until
 * setDlist runs.
 */
package api.data;

import java.util.List;

public class GetDeviceBySidData extends JsonDataWrapper
{
	List<GetDeviceBySidData_DeviceInfo> dlist;
	public List<GetDeviceBySidData_DeviceInfo> getDlist()
	{
		return dlist;
	}
	public void setDlist(List<GetDeviceBySidData_DeviceInfo> value)
	{
		dlist = value;
	}
}
