/*
 * Adds a reply's message text to JsonDataWrapper; it is empty until set.
 */
package api.data;

public class LoginReturnMessageData extends JsonDataWrapper
{
	String message = "";
	public String getMessage()
	{
		return message;
	}
	public void setMessage(String value)
	{
		message = value;
	}
}
