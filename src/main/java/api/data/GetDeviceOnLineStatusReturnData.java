/*
 * Result holder adding one int field, dsls, which defaults to 0 when unset.
 */
package api.data;

public class GetDeviceOnLineStatusReturnData extends JsonDataWrapper
{
	int dsls = 0;
	public int getDsls()
	{
		return dsls;
	}
	public void setDsls(int value)
	{
		dsls = value;
	}
}
