/*
 * Holds an SMS reply's result and message, with no JsonDataWrapper base; result starts at 0.
 */
package api.data;

public class SmsReturnMessageData
{
	int result = 0;
	public int getResult()
	{
		return result;
	}
	public void setResult(int value)
	{
		result = value;
	}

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
