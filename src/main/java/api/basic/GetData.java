/*
 * Sends an HTTP GET to a base URL with a map of parameters appended as a query string, and returns
 * the response body as one string. The constructor stores the URL and the map. Do builds the full
 * URL through getParamStr, sets the request headers, reads the response as UTF-8 and closes the
 * reader in a finally block.
 */
package api.basic;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class GetData {

    /**
     * Do joins this to the parameters with "&" and adds no "?", so any query marker must already
     * be in this string.
     */
    String _url = "";
    Map<String,String> _params;

    public GetData(String url,Map<String,String> keyValueParams)
    {
        _url = url;
        _params = keyValueParams;
    }
    /**
     * Any exception from building the URL, connecting or reading is printed and rethrown, and
     * there is no retry.
     */
    public String Do() throws Exception {
        String result="";
        BufferedReader in = null;
        try {
            // With base "base?k=v" and map {a=1} this gives "base?k=v&a=1"; an empty map leaves
            // the URL ending in a bare "&".
            String urlNameString = _url + "&"+getParamStr();
            // Only the base URL is printed here, not the appended parameters.
            System.out.println("GET请求的URL为："+_url);
            URL realUrl = new URL(urlNameString);
            // 打开和URL之间的连接
            URLConnection connection = realUrl.openConnection();
            // 设置通用的请求属性
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            // 建立实际的连接
            connection.connect();

            // 定义 BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                // readLine drops line terminators, so a multi-line body comes back joined with no
                // separators between lines.
                result += line;
            }
            System.out.println("获取的结果为："+result);
        } catch (Exception e) {
            System.out.println("发送GET请求出现异常！" + e);
            throw e;
        }
        // 使用finally块来关闭输入流
        finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e2) {
                throw e2;
            }
        }
        return result;
    }

    /**
     * Joins entries in the map's iteration order, each value URL-encoded as UTF-8, e.g.
     * {a=1, b=x&y} gives "a=1&b=x%26y". A null map throws here.
     */
    private String getParamStr() {
        String paramStr ="";
        Map<String,String> params = _params;
        for(String key:params.keySet())
        {
            paramStr += key+"="+URLEncoder.encode(String.valueOf(params.get(key)), StandardCharsets.UTF_8)+"&";
        }
        if (paramStr.length() > 0) {
            paramStr = paramStr.substring(0,paramStr.length()-1);
        }
        return paramStr;
    }

}
