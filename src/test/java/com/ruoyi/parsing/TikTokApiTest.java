/*
 * Calls TikTokApi's fetch methods against StandIn, giving the api a fresh TikTokApiConfig before
 * every test so cookies, csrf values and the cursor start at their defaults. Expected ids follow
 * how StandIn answers: trending by play count, a user's videos newest first, and lists cut by the
 * request's cursor and count. Calls whose result is only printed are checked through printed().
 */
package com.ruoyi.parsing;

import static com.ruoyi.parsing.StandInExtension.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ruoyi.parsing.config.TikTokApiConfig;
import com.ruoyi.parsing.entity.module.Comment;
import com.ruoyi.parsing.entity.module.HashTag;
import com.ruoyi.parsing.entity.module.Live;
import com.ruoyi.parsing.entity.module.ReplyComment;
import com.ruoyi.parsing.entity.module.User;
import com.ruoyi.parsing.entity.module.VideoData;
import com.ruoyi.parsing.entity.module.vo.NoWatermarkRawVo;
import com.ruoyi.parsing.utils.TikTokUtils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(StandInExtension.class)
class TikTokApiTest {
    private final TikTokApi api = new TikTokApi();

    @BeforeEach
    void config() {
        api.setConfig(new TikTokApiConfig());
    }

    /**
     * Maps videos to their ids in list order, so order is part of each check.
     */
    private static List<String> ids(List<VideoData> videos) {
        return videos.stream().map(VideoData::getId).collect(Collectors.toList());
    }

    @Test
    void trendingGivesTheMostPlayedVideos() throws Exception {
        // StandIn sorts every video by playCount descending, so these are the three most played,
        // highest first.
        assertEquals(Arrays.asList("7100000000000000004", "7100000000000000006", "7100000000000000001"), ids(api.fetchTrending().videos(3)));
        // the ttwid it fetched first goes out with the request
        assertTrue(api.getConfig().getCookieStore().getCookies().stream().anyMatch(c -> c.getName().equals("ttwid")));
    }

    @Test
    void searchGivesUsersAndPrintsVideos() throws Throwable {
        // StandIn matches the keyword case-insensitively against uniqueId or nickname, so "sample"
        // finds all three users.
        List<User> users = api.fetchSearch().users("sample", 10, 0);
        assertEquals(Arrays.asList("sample_chef", "sample_dancer", "sample_traveler"),
                users.stream().map(User::getUniqueId).collect(Collectors.toList()));
        assertEquals("MS4wLjABAAAAdancer02", users.get(1).getSecUid());
        // Checked through the printed output: the pasta video's id appears and 7100000000000000002
        // does not.
        String out = printed(() -> api.fetchSearch().videos("pasta", 10, 0));
        assertTrue(out.contains("\"id\":\"7100000000000000001\""), out);
        assertTrue(!out.contains("7100000000000000002"), out);
        // count and offset pick the page
        assertEquals(Arrays.asList("sample_dancer"), api.fetchSearch().users("sample", 1, 1).stream().map(User::getUniqueId).collect(Collectors.toList()));
        assertEquals(Arrays.asList("7100000000000000005"), ids(api.fetchSearch().videos("quick", 1, 1)));
    }

    @Test
    void hashTagByNameFillsTheChallengeAndByIdGivesItsVideos() throws Exception {
        HashTag byName = api.fetchHashTag();
        byName.setName("food");
        byName.infoFull();
        // The id is filled in by the name lookup; videoCount 3 is the number of videos carrying
        // the tag.
        assertEquals("1000001", byName.getId());
        assertEquals("Everything you cook", byName.getChallenge().getDesc());
        assertEquals(3L, byName.getStats().getVideoCount());
        HashTag byId = api.fetchHashTag();
        byId.setId("1000003");
        assertEquals(Arrays.asList("7100000000000000006", "7100000000000000007"), ids(byId.videos(10, 0)));
    }

    @Test
    void hashTagNameWinsOverIdAndNeitherFetchesNothing() throws Throwable {
        HashTag both = api.fetchHashTag();
        both.setName("dance");
        both.setId("1000001");
        both.infoFull();
        // The expected id is the named tag's, not 1000001, so the lookup went by name and
        // overwrote the id set before.
        assertEquals("1000003", both.getId());
        HashTag neither = api.fetchHashTag();
        // With neither set, infoFull prints its error message instead of throwing and leaves the
        // challenge null.
        assertEquals("解析异常....", printed(neither::infoFull).trim());
        assertNull(neither.getChallenge());
    }

    @Test
    void liveGivesTheRoomAndItsDetails() throws Exception {
        Live live = api.fetchLive("sample_chef");
        live.infoFull();
        assertEquals("7200000000000000001", live.getRoomId());
        assertEquals("Cooking live", live.getLiveInfo().getTitle());
        assertEquals(250, live.getLiveInfo().getUserCount());
        assertEquals("6800000000000000001", live.getLiveInfo().getOwnerUserIdStr());
        // For a user without a room, StandIn's live page shows "LIVE has ended" with no room link;
        // infoFull then leaves roomId and liveInfo null without throwing.
        Live notLive = api.fetchLive("sample_dancer");
        notLive.infoFull();
        assertNull(notLive.getRoomId());
        assertNull(notLive.getLiveInfo());
    }

    @Test
    void noWatermarkVideoGivesTheAddresses() {
        // StandIn resolves the short link with a HEAD answer whose Location holds the video id.
        NoWatermarkRawVo raw = api.fetchNoWatermarkVideo("https://vm.tiktok.com/ZMdance06/").getNoWatermarkRawVo();
        assertEquals("https://v16-webapp.tiktok.com/video/7106/play.mp4", raw.getPlayAddr());
        assertEquals("https://v16-webapp.tiktok.com/video/7106/download.mp4", raw.getDownloadAddr());
        assertEquals("https://sf16-ies-music.tiktokcdn.com/obj/music6903.mp3", raw.getMusic());
        assertEquals("Sample Dancer", raw.getNickname());
        assertEquals("US", raw.getRegion());
        assertEquals("New routine #dance", raw.getDesc());
        // An unknown video id in the URL gives false rather than an exception.
        assertFalse(api.fetchVideoById(null).noWatermarkDownload("https://www.tiktok.com/@sample_dancer/video/7199999999999999999"));
    }

    @Test
    void videoByIdInfoFullToJsonAndNoWatermark() throws Exception {
        VideoData video = api.fetchVideoById("7100000000000000004");
        video.infoFull();
        assertEquals("Soup for cold days #food", video.getDesc());
        assertEquals(30000, video.getStats().getPlayCount());
        // StandIn counts only the top-level comments of a video, not the replies.
        assertEquals(1, video.getStats().getCommentCount());
        assertEquals("Sample Chef", video.getAuthor().getNickname());
        assertTrue(video.infoFullToJSON().startsWith("{") && video.infoFullToJSON().contains("\"desc\":\"Soup for cold days #food\""));
        video.infoFullNoWaterMarkVideo();
        assertEquals("https://v16-webapp.tiktok.com/video/7104/play.mp4", video.getVideo().getPlayAddr().getUrlList().get(0));
        // getData keeps the csrf session cookie of its HEAD request
        assertEquals(api.getConfig().getCookieStore().getCookies().stream().filter(c -> c.getName().equals("csrf_session_id"))
                .findFirst().get().getValue(), api.getConfig().getCsrfSessionId());
    }

    @Test
    void userFoundBySearchGivesVideosAndLikes() throws Exception {
        // Searching by nickname finds the user; getVideo(2) keeps the two newest.
        assertEquals(Arrays.asList("7100000000000000005", "7100000000000000004"), ids(api.fetchUser("Sample Chef").getVideo(2)));
        // a second search on the same config starts at offset 0 again
        assertEquals(Arrays.asList("7100000000000000001"), ids(api.fetchUser("Sample Dancer").liked(10, 0)));
    }

    @Test
    void getVideoStopsAtCountAndWhenTheServerHasNoMore() throws Exception {
        // getVideo(2) stops at the count, while getVideo(40) stops when StandIn's hasMore turns
        // false after the fifth video.
        User user = api.fetchUser("sample_chef").infoFull();
        assertEquals(2, user.getVideo(2).size());
        assertEquals(5, user.getVideo(40).size());
    }

    @Test
    void commentsAndTheirReplies() throws Exception {
        Comment comments = api.fetchComment();
        comments.setAwemeId("7100000000000000001");
        List<Comment> list = comments.infoFull();
        assertEquals(Arrays.asList("Looks great", "Trying it tonight"), list.stream().map(Comment::getText).collect(Collectors.toList()));
        // 2 is StandIn's count of comments whose parent is this cid.
        assertEquals(2, list.get(1).getReplyCommentTotal());
        assertEquals(1700001100L, list.get(1).getCreateTime());
        List<ReplyComment> replies = comments.fetchReplyComment(30, list.get(1).getCid());
        assertEquals(Arrays.asList("7300000000000000003", "7300000000000000004"), replies.stream().map(ReplyComment::getCid).collect(Collectors.toList()));
        assertEquals("sample_traveler", replies.get(1).getUser().getUniqueId());
        // an error reply without has_more ends the paging
        comments.setAwemeId("7199999999999999999");
        // StandIn answers an unknown video with status_code 5 and no comments, so both calls
        // return empty lists.
        assertEquals(0, comments.infoFull().size());
        assertEquals(0, comments.fetchReplyComment(30, list.get(1).getCid()).size());
    }

    @Test
    void videoUrlsThatGiveNoId() throws Throwable {
        // A profile URL with no /video/ segment gives a null id and prints one message; an unknown
        // short link gets a 404 HEAD answer and prints the other.
        String longOut = printed(() -> assertNull(api.fetchVideoByUrl("https://www.tiktok.com/@sample_chef").getId()));
        assertTrue(longOut.contains("视频id提取错误"), longOut);
        String shortOut = printed(() -> assertNull(api.fetchVideoByUrl("https://vm.tiktok.com/ZMunknown/").getId()));
        assertTrue(shortOut.contains("分享地址解析错误"), shortOut);
    }

    @Test
    void convertCoverRewritesToTheOpenHost() {
        // The signed sg host becomes p16.tiktokcdn.com, the query is dropped and .jpg becomes
        // .webp.
        assertEquals("https://p16.tiktokcdn.com/obj/tos-alisg-p-0037/cover7106.webp",
                TikTokUtils.ConvertCover("https://p16-sign-sg.tiktokcdn.com/obj/tos-alisg-p-0037/cover7106.jpg?x-expires=1700000000"));
    }
}
