/*
 * Checks live and vod status and picture queries sent through VideoStatusRequest to the media
 * server. Results come back in request order, and a live stream counts as up only while the API
 * server has it forwarded.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.basic.ApiUriDef;
import api.data.VideoStatusData;
import api.method.DeviceRequest;
import api.method.VideoStatusRequest;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class VideoStatusRequestTest
{
	@BeforeClass
	public static void startStubs() throws Exception
	{
		StubServers.start();
	}

	@Test
	public void liveStatusAndPictureFollowForwarding() throws Exception
	{
		// Forwards channel 1 of a361 through the admin path, which needs no sid, so a361_1 is up
		// and a361_2 is down.
		DeviceRequest.shareVideoadmin("admin", "a361", true, 1);
		List<VideoStatusData> live = Arrays.asList(new VideoStatusData("live", "a361_1"), new VideoStatusData("live", "a361_2"));
		List<VideoStatusData> status = VideoStatusRequest.getData(live, ApiUriDef.getMediaServerIp()).getData();
		assertEquals("up", status.get(0).getStatus());
		assertEquals("down", status.get(1).getStatus());
		List<VideoStatusData> pictures = VideoStatusRequest.getPicture(live, ApiUriDef.getMediaServerIp()).getData();
		assertTrue(pictures.get(0).getPicture().endsWith("/pictures/a361_1.jpg"));
		assertEquals("failed", pictures.get(1).getStatus());
	}

	@Test
	public void vodStatusAndPicture() throws Exception
	{
		List<VideoStatusData> files = Arrays.asList(new VideoStatusData("vod", "trailer.mp4"), new VideoStatusData("vod", "none.mp4"));
		// none.mp4 is not a known file, so its status comes back failed.
		List<VideoStatusData> status = VideoStatusRequest.getVodFileStatus(files, ApiUriDef.getMediaServerIp()).getData();
		assertEquals("ok", status.get(0).getStatus());
		assertEquals("failed", status.get(1).getStatus());
		// The time "10" must fall within the file's length; the picture name joins the file name
		// and the time with an underscore.
		VideoStatusData frame = VideoStatusRequest.getVodFilePic(Arrays.asList(new VideoStatusData("vod", "trailer.mp4", "10")), ApiUriDef.getMediaServerIp()).getData().get(0);
		assertTrue(frame.getPicture().endsWith("/pictures/trailer.mp4_10.jpg"));
	}
}
