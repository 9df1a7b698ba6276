/*
 * Adds the email of a find-email reply to JsonDataWrapper; it is an empty string until set.
 */
package api.data;

public class FindEmailReturnData extends JsonDataWrapper
{
	String email = "";
	public String getEmail()
	{
		return email;
	}
	public void setEmail(String value)
	{
		email = value;
	}
}
