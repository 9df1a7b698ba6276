/*
 * Wraps the user-account endpoints of a remote API: login, name check, registration, logout,
 * password change and reset, e-mail lookup, user info by session id, and a login return message.
 * Every method follows one path. It logs the call, puts its arguments into a string map, and sends
 * them through GetData to the endpoint named in ApiUriDef.Users. It then parses the response text
 * as a JSON object with json-lib and copies it into a typed result bean. Calls share no state; the
 * sid returned by login is what logout, password change and user-info lookup take as input.
 */
package api.method;

import api.basic.ApiUriDef;
import api.basic.GetData;
import api.basic.PostData;
import api.data.FindEmailReturnData;
import api.data.GetUserInfoBySidData;
import api.data.LoginReturnMessageData;
import api.data.NormalData;
import api.data.UserLoginReturnData;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * 用户相关接口请求
 */
public class UserRequest {
	
	/**
	 * 1，获得用户登录数据
	 * @param userName  用户名
	 * @param passWord  密码
	 * @return
	 */
	public static UserLoginReturnData login(String userName,String passWord) throws Exception{

		// Passwords are masked with asterisks in every log line of this class, while user names
		// and sids are printed in clear.
		System.out.println("调用[login]过程，"+"参数 [userName]="+userName+";[passWord]=******");
		
		UserLoginReturnData bean = null;
		
		Map<String,String> params = new HashMap<String, String>();
		
		params.put("username", userName);
		params.put("password", passWord);
		
		//输出url
		new PostData(ApiUriDef.Users.userlogin, params);
		GetData get = new GetData(ApiUriDef.Users.userlogin, params);	
		try {
			// Do() returns the response body as text, which must be a single JSON object;
			// json-lib's fromObject throws on other input, and that failure goes to the catch
			// below.
			String result = get.Do();
			JSONObject jo = JSONObject.fromObject(result);
			
			// toBean fills the UserLoginReturnData properties whose names match the JSON keys; a
			// rejected login still converts, so callers must inspect the returned fields rather
			// than wait for an exception.
			bean = (UserLoginReturnData)JSONObject.toBean(jo,UserLoginReturnData.class);	
			// Calling getSid() here also dereferences the bean, so a null conversion result raises
			// a NullPointerException inside the try and is rethrown; a normal return therefore
			// never hands back null.
			System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[sid]="+bean.getSid());
		} catch (Exception ex) {
			System.out.println("[api.method.UserRequest.login]解析UserLoginReturnData出现错误："+ex);
			ex.printStackTrace();
			// The original exception is rethrown after logging, so callers see the same type
			// whether the request, the JSON parse or the bean conversion failed.
			throw ex;
		}
		return bean;
	}
	/**
	 * 2，判断用户名是否存在
	 * @param userName  用户名
	 * @return
	 */
	public static NormalData userExist(String userName) throws Exception{

		System.out.println("调用[userExist]过程，"+"参数 [userName]="+userName);

		NormalData bean = null;
		
		Map<String,String> params = new HashMap<String, String>();
		
		// Only the user name is sent; the flow from here matches login, with getRt() on the result
		// acting as the null check.
		params.put("username", userName);
		
		//输出url
		new PostData(ApiUriDef.Users.userexist, params);
		GetData get = new GetData(ApiUriDef.Users.userexist, params);	
		try {
			String result = get.Do();
			JSONObject jo = JSONObject.fromObject(result);
			
			bean = (NormalData)JSONObject.toBean(jo,NormalData.class);	
			System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[rt]="+bean.getRt());
		} catch (Exception ex) {
			System.out.println("[api.method.UserRequest.userExist]解析NormalData出现错误："+ex);
			ex.printStackTrace();
			throw ex;
		}
		return bean;
	}
	/**
	 * 3，用户注册
	 * @param userName  用户名
	 * @param passWord  密码
	 * @return
	 */
	public static NormalData userReg(String userName,String passWord) throws Exception{

		System.out.println("调用[login]过程，"+"参数 [userName]="+userName+";[passWord]=******");

		NormalData bean = null;
		
		Map<String,String> params = new HashMap<String, String>();
		
		// Registration sends the same two keys as login, but to the userreg endpoint and into a
		// NormalData result.
		params.put("username", userName);
		params.put("password", passWord);
		
		//输出url
		new PostData(ApiUriDef.Users.userreg, params);
		GetData get = new GetData(ApiUriDef.Users.userreg, params);	
		try {
			String result = get.Do();
			JSONObject jo = JSONObject.fromObject(result);
			
			bean = (NormalData)JSONObject.toBean(jo,NormalData.class);	
			System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[rt]="+bean.getRt());
		} catch (Exception ex) {
			System.out.println("[api.method.UserRequest.userReg]解析NormalData出现错误："+ex);
			ex.printStackTrace();
			throw ex;
		}
		return bean;
	}
	/**
	 * 4，登出当前用户
	 * @param sid  用户sid
	 * @return
	 */
	public static NormalData userlogout(String sid) throws Exception{

		System.out.println("调用[userlogout]过程，"+"参数 [sid]="+sid);

		NormalData bean = null;
		
		Map<String,String> params = new HashMap<String, String>();
		
		// The session id from a prior login is the only parameter; logout sends no user name.
		params.put("sid", sid);
		
		//输出url
		new PostData(ApiUriDef.Users.userlogout, params);
		GetData get = new GetData(ApiUriDef.Users.userlogout, params);	
		try {
			String result = get.Do();
			JSONObject jo = JSONObject.fromObject(result);
			
			bean = (NormalData)JSONObject.toBean(jo,NormalData.class);	
			System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[rt]="+bean.getRt());
		} catch (Exception ex) {
			System.out.println("[api.method.UserRequest.userlogout]解析NormalData出现错误："+ex);
			ex.printStackTrace();
			throw ex;
		}
		return bean;
	}
	/**
	 * 5，修改用户密码
	 * @param sid  用户sid
	 * @param oldpwd  旧密码
	 * @param newpwd  新密码
	 * @return
	 */
	public static NormalData modifypwd(String sid,String oldpwd,String newpwd) throws Exception{

		System.out.println("调用[modifypwd]过程，"+"参数 [sid]="+sid+",[oldpwd]=******,[newpwd]=******");

		NormalData bean = null;
		
		Map<String,String> params = new HashMap<String, String>();
		
		// The sid, the old password and the new password all go into one request; nothing is
		// checked locally, so empty or identical passwords are passed through as given.
		params.put("sid", sid);
		params.put("oldpwd", oldpwd);
		params.put("newpwd", newpwd);
		
		//输出url
		new PostData(ApiUriDef.Users.modifypwd, params);
		GetData get = new GetData(ApiUriDef.Users.modifypwd, params);	
		try {
			String result = get.Do();
			JSONObject jo = JSONObject.fromObject(result);
			
			bean = (NormalData)JSONObject.toBean(jo,NormalData.class);	
			System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[rt]="+bean.getRt());
		} catch (Exception ex) {
			System.out.println("[api.method.UserRequest.modifypwd]解析NormalData出现错误："+ex);
			ex.printStackTrace();
			throw ex;
		}
		return bean;
	}
	/**
	 * 6，忘记密码
	 * @param username  用户名
	 * @param newpwd  新密码
	 * @return
	 */
	public static NormalData resetpwd(String username,String newpwd) throws Exception{

		System.out.println("调用[resetpwd]过程，"+"参数[username]="+username+",[newpwd]=******");

		NormalData bean = null;
		
		Map<String,String> params = new HashMap<String, String>();
		
		// Unlike modifypwd, this call needs no sid or old password: only the user name and the new
		// password are sent.
		params.put("username", username);
		params.put("newpwd", newpwd);
		
		//输出url
		new PostData(ApiUriDef.Users.resetpwd, params);
		GetData get = new GetData(ApiUriDef.Users.resetpwd, params);	
		try {
			String result = get.Do();
			JSONObject jo = JSONObject.fromObject(result);
			
			bean = (NormalData)JSONObject.toBean(jo,NormalData.class);	
			System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[rt]="+bean.getRt());
		} catch (Exception ex) {
			System.out.println("[api.method.UserRequest.resetpwd]解析NormalData出现错误："+ex);
			ex.printStackTrace();
			throw ex;
		}
		return bean;
	}
	/**
	 * 7，查找邮箱
	 * @param username  用户名
	 * @return
	 */
	public static FindEmailReturnData findemail(String username) throws Exception{

		System.out.println("调用[findemail]过程，"+"参数[username]="+username);

		FindEmailReturnData bean = null;
		
		Map<String,String> params = new HashMap<String, String>();
		
		params.put("username", username);
		
		//输出url
		new PostData(ApiUriDef.Users.findemail, params);
		GetData get = new GetData(ApiUriDef.Users.findemail, params);	
		try {
			String result = get.Do();
			JSONObject jo = JSONObject.fromObject(result);
			
			// The reply is mapped to FindEmailReturnData instead of NormalData, but rt is still
			// read back the same way.
			bean = (FindEmailReturnData)JSONObject.toBean(jo,FindEmailReturnData.class);	
			System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[rt]="+bean.getRt());
		} catch (Exception ex) {
			System.out.println("[api.method.UserRequest.findemail]解析FindEmailReturnData出现错误："+ex);
			ex.printStackTrace();
			throw ex;
		}
		return bean;
	}
	/**
	 * 8，通过SID获取用户信息
	 * @param sid  用户sid
	 * @return
	 */
	public static GetUserInfoBySidData getuserinfobysid(String sid) throws Exception{

		System.out.println("调用[userinfobysid]过程，"+"参数[sid]="+sid);

		GetUserInfoBySidData bean = null;
		
		Map<String,String> params = new HashMap<String, String>();
		
		// Looks up by sid instead of user name and maps the reply into GetUserInfoBySidData.
		params.put("sid", sid);
		
		//输出url
		new PostData(ApiUriDef.Users.userinfobysid, params);
		GetData get = new GetData(ApiUriDef.Users.userinfobysid, params);	
		try {
			String result = get.Do();
			JSONObject jo = JSONObject.fromObject(result);
			
			bean = (GetUserInfoBySidData)JSONObject.toBean(jo,GetUserInfoBySidData.class);	
			System.out.println("如果看到本语句，则json转换对象成功（但不代表操作成功），[rt]="+bean.getRt());
		} catch (Exception ex) {
			System.out.println("[api.method.UserRequest.getuserinfobysid]解析GetUserInfoBySidData出现错误："+ex);
			ex.printStackTrace();
			throw ex;
		}
		return bean;
	}
	
	/**
	 * 9，获取登录返回信息
	 * @param username  用户名
	 * @return
	 */
	public static LoginReturnMessageData getReturnMessage(String username) throws Exception{
		System.out.println("调用[getReturnMessage]过程，"+"参数[sid]="+username);

		LoginReturnMessageData bean = null;	
		
		Map<String,String> params = new HashMap<String, String>();
		params.put("username", username);
		
		// Unlike the other calls, this one builds no PostData. GetData percent-encodes the user
		// name as UTF-8.
		GetData get = new GetData(ApiUriDef.Users.bbsReturn, params);
		try {
			String result = get.Do();
			// The response body is URL-decoded as UTF-8 before JSON parsing; URLDecoder turns
			// every '+' into a space and throws IllegalArgumentException on a malformed %
			// sequence, which the catch logs and rethrows.
			String tempStr = URLDecoder.decode(result,"UTF-8");
			JSONObject jo = JSONObject.fromObject(tempStr);
			
			// No getter is called on this bean, so unlike the other methods nothing here turns a
			// null conversion result into an exception.
			bean = (LoginReturnMessageData)JSONObject.toBean(jo,LoginReturnMessageData.class);	
			System.out.println("如果看到本语句，则json转换对象成功");
			// Returning inside the try is enough because the catch always rethrows; no path leaves
			// the method without a value or an exception.
			return bean;
		} catch (Exception ex) {
			System.out.println("[api.method.UserRequest.getReturnMessage]解析LoginReturnMessageData出现错误："+ex);
			ex.printStackTrace();
			throw ex;
		}
	}		
	
}
