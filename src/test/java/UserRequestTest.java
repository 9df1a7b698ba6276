/*
 * Exercises UserRequest's account calls against in-process servers. Accounts and sids persist
 * between tests, so new names get a nanoTime suffix, while bob and alice already exist.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import api.method.UserRequest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class UserRequestTest
{
	@BeforeClass
	public static void startStubs() throws Exception
	{
		StubServers.start();
	}

	@Test
	public void registerRefusesTakenName() throws Exception
	{
		String name = "reg" + System.nanoTime();
		assertEquals(0, UserRequest.userExist(name).getRt());
		assertEquals(0, UserRequest.userReg(name, "pw1").getRt());
		assertEquals(2, UserRequest.userExist(name).getRt());
		assertEquals(2, UserRequest.userReg(name, "other").getRt());
	}

	@Test
	public void loginGivesSidUntilLogout() throws Exception
	{
		assertEquals(1, UserRequest.login("bob", "wrong").getRt());
		// Captures console output during a successful login to prove the password is never
		// printed. The finally block restores System.out even if login throws.
		PrintStream console = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true, "UTF-8"));
		String sid;
		try
		{
			sid = UserRequest.login("bob", "bob123").getSid();
		}
		finally
		{
			System.setOut(console);
		}
		assertFalse(log.toString("UTF-8").contains("bob123"));
		assertEquals("bob", UserRequest.getuserinfobysid(sid).getUsername());
		assertEquals(0, UserRequest.userlogout(sid).getRt());
		// Logout removes the sid, so the same lookup now gives 3.
		assertEquals(3, UserRequest.getuserinfobysid(sid).getRt());
	}

	@Test
	public void modifyAndResetPassword() throws Exception
	{
		String name = "pwd" + System.nanoTime();
		UserRequest.userReg(name, "old");
		String sid = UserRequest.login(name, "old").getSid();
		assertEquals(1, UserRequest.modifypwd(sid, "wrong", "new").getRt());
		assertEquals(0, UserRequest.modifypwd(sid, "old", "new").getRt());
		assertEquals(1, UserRequest.login(name, "old").getRt());
		assertEquals(0, UserRequest.resetpwd(name, "reset").getRt());
		assertEquals(0, UserRequest.login(name, "reset").getRt());
		// If "&" were sent unencoded, it would cut newpwd to "a", and the next login with "a"
		// would succeed. Getting 1 shows that the whole "a&b" was stored.
		assertEquals(0, UserRequest.resetpwd(name, "a&b").getRt());
		assertEquals(1, UserRequest.login(name, "a").getRt());
	}

	@Test
	public void findEmail() throws Exception
	{
		assertEquals("alice@example.com", UserRequest.findemail("alice").getEmail());
		assertEquals(5, UserRequest.findemail("bob").getRt());
	}

	@Test
	public void returnMessageFollowsLogin() throws Exception
	{
		// The message is the name plus a login flag, and it arrives URL-encoded, so this also
		// checks that the Chinese text decodes intact.
		assertEquals("张三未登录", UserRequest.getReturnMessage("张三").getMessage());
		// This login creates a sid for alice, which turns the message into "已登录"; alice stays
		// logged in for the rest of the run.
		UserRequest.login("alice", "alice123");
		assertEquals("alice已登录", UserRequest.getReturnMessage("alice").getMessage());
	}
}
