/*
 * Sends and checks SMS verification codes. Each call puts the phone number, and for checking also
 * the code, into a parameter map, fetches the reply with HttpsGetData and maps the JSON onto
 * SmsReturnMessageData. Nothing is caught or logged, so exceptions reach the caller directly.
 */
package api.method;

import api.basic.ApiUriDef;
import api.basic.HttpsGetData;
import api.data.SmsReturnMessageData;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

public class SmsRequest {

	public static SmsReturnMessageData sendSms(String phone)throws Exception{
		Map<String,String> map=new HashMap<String, String>();
		map.put("phone", phone);
		HttpsGetData get=new HttpsGetData(ApiUriDef.Sms.sendsms, map);
		String returnMess=get.Do();
		JSONObject jObject=JSONObject.fromObject(returnMess);
		SmsReturnMessageData smsData=(SmsReturnMessageData) JSONObject.toBean(jObject, SmsReturnMessageData.class);
		return smsData;
	}
	
	public static SmsReturnMessageData checkSms(String phone,String code) throws Exception{
		Map<String,String> map=new HashMap<String, String>();
		map.put("phone", phone);
		map.put("code", code);
		HttpsGetData get=new HttpsGetData(ApiUriDef.Sms.checksms, map);
		String returnMess=get.Do();
		// The raw reply is printed before parsing, so it shows in the output even if parsing then
		// fails.
		System.out.println(returnMess);
		JSONObject jObject=JSONObject.fromObject(returnMess);
		SmsReturnMessageData smsData=(SmsReturnMessageData) JSONObject.toBean(jObject, SmsReturnMessageData.class);
		return smsData;
	}
	
	/**
	 * Runs one check with fixed test values and discards the result.
	 */
	public static void main(String[] args)throws Exception  {
		checkSms("10000000000", "9652");
	}
}
