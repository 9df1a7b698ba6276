/*
 * Prints keySet only, so parameter values never reach the console; a null map throws
 * NullPointerException.
 */
package api.basic;

import java.util.Map;

/**
 * 只输出请求的url和参数名，不发送（请求由GetData发送）。
 */
public class PostData
{
	public PostData(String url, Map<String,String> params)
	{
		System.out.println("请求的URL为：" + url + "，参数为：" + params.keySet());
	}
}
