/*
 * Abstract base for every result holder here, carrying the shared int fields mt and rt and the
 * text field mid. These start at 0 and null until they are set.
 */
package api.data;

public abstract class JsonDataWrapper
{

	private int mt;
	public int getMt()
	{
		return mt;
	}
	public void setMt(int value)
	{
		mt = value;
	}

	private int rt;
	public void setRt(int value)
	{
		rt = value;
	}
	public int getRt()
	{
		return rt;
	}

	String mid;
	public String getMid()
	{
		return mid;
	}
	public void setMid(String value)
	{
		mid = value;
	}
}
