/*
 * Result holder adding one text field, sid, which is null until setSid runs.
 */
package api.data;

public class UserLoginReturnData extends JsonDataWrapper
{
	String sid;
	public String getSid()
	{
		return sid;
	}
	public void setSid(String value)
	{
		sid = value;
	}
}
