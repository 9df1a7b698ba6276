/*
 * Pairs one media-server command with its per-stream entries, for request and reply alike.
 */
package api.data;

import java.util.List;

/**
 * 媒体服务器的请求与回复：命令与各流（文件）的数据，属性即线上的字段。
 */
public class VideoNormalData
{
	public VideoNormalData()
	{
	}
	public VideoNormalData(String command, List<VideoStatusData> data)
	{
		this.command = command;
		this.data = data;
	}

	String command = "";
	public String getCommand()
	{
		return command;
	}
	public void setCommand(String value)
	{
		command = value;
	}

	/**
	 * Null after the no-argument constructor; the other constructor stores the caller's list
	 * itself.
	 */
	List<VideoStatusData> data;
	public List<VideoStatusData> getData()
	{
		return data;
	}
	public void setData(List<VideoStatusData> value)
	{
		data = value;
	}
}
