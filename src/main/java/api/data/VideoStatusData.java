/*
 * All five fields start as empty strings. Callers fill type, name and, for a vod frame, time.
 */
package api.data;

/**
 * 一路直播流（live）或一个点播文件（vod）；status与picture由媒体服务器填写。
 */
public class VideoStatusData
{
	public VideoStatusData()
	{
	}
	public VideoStatusData(String type, String name)
	{
		this.type = type;
		this.name = name;
	}
	public VideoStatusData(String type, String name, String time)
	{
		// Chains to the two-argument constructor, so type and name are set the same way in both.
		this(type, name);
		this.time = time;
	}

	String type = "";
	public String getType()
	{
		return type;
	}
	public void setType(String value)
	{
		type = value;
	}

	String name = "";
	public String getName()
	{
		return name;
	}
	public void setName(String value)
	{
		name = value;
	}

	/**
	 * Time is text, not a number; the vod picture test passes "10" and expects a picture named
	 * trailer.mp4_10.
	 */
	String time = "";
	public String getTime()
	{
		return time;
	}
	public void setTime(String value)
	{
		time = value;
	}

	String status = "";
	public String getStatus()
	{
		return status;
	}
	public void setStatus(String value)
	{
		status = value;
	}

	String picture = "";
	public String getPicture()
	{
		return picture;
	}
	public void setPicture(String value)
	{
		picture = value;
	}
}
