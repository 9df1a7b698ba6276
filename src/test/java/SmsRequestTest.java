/*
 * Checks that a sent code verifies only once: a wrong code gives 1, the right one gives 0, and
 * reusing it gives 1.
 */
import static org.junit.Assert.assertEquals;

import api.method.SmsRequest;

import org.junit.BeforeClass;
import org.junit.Test;

public class SmsRequestTest
{
	@BeforeClass
	public static void startStubs() throws Exception
	{
		StubServers.start();
	}

	@Test
	public void sentCodeChecksOnce() throws Exception
	{
		assertEquals(0, SmsRequest.sendSms("13800000000").getResult());
		// Reads the code straight from SmsServerStub.codes, which runs in this JVM.
		String code = SmsServerStub.codes.get("13800000000");
		assertEquals(1, SmsRequest.checkSms("13800000000", code + "0").getResult());
		assertEquals(0, SmsRequest.checkSms("13800000000", code).getResult());
		assertEquals(1, SmsRequest.checkSms("13800000000", code).getResult());
	}
}
