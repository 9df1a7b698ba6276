/*
 * Drives DeviceRequest and CommonRequest against in-process servers whose state lasts for the
 * whole JVM run. Binding, listing, unbinding, online status, waking and sharing are checked
 * through the rt code or the fields each call returns.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.basic.ApiUriDef;
import api.data.AddDeviceReturnData;
import api.data.IpPortReturnData;
import api.method.CommonRequest;
import api.method.DeviceRequest;
import api.method.UserRequest;

import org.junit.BeforeClass;
import org.junit.Test;

public class DeviceRequestTest
{
	@BeforeClass
	public static void startStubs() throws Exception
	{
		StubServers.start();
	}

	static String newAccountSid() throws Exception
	{
		// The nanoTime suffix keeps the name unused, because registered accounts persist across
		// tests.
		String name = "dev" + System.nanoTime();
		UserRequest.userReg(name, "pw");
		return UserRequest.login(name, "pw").getSid();
	}

	@Test
	public void bindListAndUnbind() throws Exception
	{
		String sid = newAccountSid();
		assertTrue(DeviceRequest.getUserDevice(sid).getDlist().isEmpty());
		assertEquals(3, DeviceRequest.getUserDevice("no such sid").getRt());
		// A wrong device password gives 6 and binds nothing.
		assertEquals(6, DeviceRequest.addDevice("admin", "wrong", "a361", sid).getRt());
		AddDeviceReturnData added = DeviceRequest.addDevice("admin", "a361pwd", "a361", sid);
		assertEquals("门口", added.getDinfo().getDname());
		assertEquals(2, added.getClist().size());
		assertEquals("a361", DeviceRequest.getUserDevice(sid).getDlist().get(0).getDguid());
		// A second fresh account cannot unbind a361 and gets 7; the owner then gets 0.
		assertEquals(7, DeviceRequest.delDevice(newAccountSid(), "a361").getRt());
		assertEquals(0, DeviceRequest.delDevice(sid, "a361").getRt());
		assertTrue(DeviceRequest.getUserDevice(sid).getDlist().isEmpty());
	}

	@Test
	public void ownerWakesAndSharesDevice() throws Exception
	{
		String sid = newAccountSid();
		DeviceRequest.addDevice("admin", "s2pwd", "s2", sid);
		assertEquals(0, DeviceRequest.getDeviceOnLineStatus("s2").getDsls());
		// Asks s2 to stay awake for "60" seconds, so the next status check reads 1.
		assertEquals(0, DeviceRequest.streamService(sid, "s2", "60", 1).getRt());
		assertEquals(1, DeviceRequest.getDeviceOnLineStatus("s2").getDsls());
		IpPortReturnData shared = DeviceRequest.shareVideo(sid, "s2", true, 1);
		assertEquals(ApiUriDef.getMediaServerIp(), shared.getSsrv());
		assertEquals(8088, shared.getHls());
		assertEquals(8, DeviceRequest.shareVideoadmin("bob", "s2", false, 1).getRt());
		assertEquals(0, DeviceRequest.shareVideoadmin("admin", "s2", false, 1).getRt());
		// Unbinds s2 so other accounts can bind it later in the same run.
		DeviceRequest.delDevice(sid, "s2");
	}

	@Test
	public void genStreamUrl() throws Exception
	{
		// Argument four is the HLS port and argument five the RTMP port, which is why 1935 appears
		// in the rtmp address.
		assertEquals("rtmp://media.test:1935/live/a361_2", CommonRequest.genStreamUrl("media.test", "a361", 2, 8088, 1935).getRtmpurl());
	}
}
