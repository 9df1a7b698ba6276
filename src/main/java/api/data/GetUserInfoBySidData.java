/*
 * Adds a user-info reply's username and email to JsonDataWrapper; both are empty strings until
 * set.
 */
package api.data;

public class GetUserInfoBySidData extends JsonDataWrapper
{
	String username = "";
	public String getUsername()
	{
		return username;
	}
	public void setUsername(String value)
	{
		username = value;
	}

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
