/*
 * Hands the URL and parameters unchanged to GetData, adding nothing of its own.
 */
package api.basic;

import java.util.Map;

/**
 * https地址的GET请求：GetData的URLConnection对https地址即走HTTPS，证书按JVM默认信任。
 */
public class HttpsGetData extends GetData
{
	public HttpsGetData(String url, Map<String,String> params)
	{
		super(url, params);
	}
}
