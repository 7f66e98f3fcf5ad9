/*
 * Drives Application.main with each model argument against StandIn, then checks either the JSON
 * bodies StandIn recorded per result path or what main printed. clear() empties StandIn.RECEIVED
 * before every test, and received() returns only the latest body for a path, so each assertion
 * sees what that test posted. StandInExtension starts the server before the class runs.
 */
package com.ruoyi.parsing;

import static com.ruoyi.parsing.StandInExtension.printed;
import static com.ruoyi.parsing.StandInExtension.received;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.core.codec.Base64;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;

import com.ruoyi.parsing.config.TikTokApiConfig;
import com.ruoyi.parsing.entity.module.Comment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import stubs.StandIn;

@ExtendWith(StandInExtension.class)
class ApplicationTest {

    @BeforeEach
    void clear() {
        StandIn.RECEIVED.clear();
    }

    /**
     * Reads one string field from every element in array order, so order checks compare plain
     * lists.
     */
    private static List<String> ids(JSONArray items, String key) {
        List<String> ids = new ArrayList<>();
        items.jsonIter().forEach(item -> ids.add(item.getStr(key)));
        return ids;
    }

    @Test
    void model1PostsTheProfile() throws Exception {
        Application.main(new String[]{"model=1", "username=sample_chef"});
        JSONObject user = received("tkMonitor_user").getJSONObject("user");
        assertEquals("Sample Chef", user.getStr("nickname"));
        assertEquals("MS4wLjABAAAAchef01", user.getStr("secUid"));
        assertEquals(5, user.getInt("videoCount"));
        // getStr gives the text of a number too, so this passes whether followerCount was posted
        // as 12000 or "12000".
        assertEquals("12000", user.getStr("followerCount"));
        assertEquals("https://example.org/chef", user.getByPath("bioLink.link"));
        assertEquals(Arrays.asList("https://p16-sign-va.tiktokcdn.com/tos-maliva-avt-0068/chef01~c5_100x100.jpeg?x-expires=1700000000"),
                user.getByPath("avatarThumb.urlList", List.class));
    }

    @Test
    void model2ResolvesAShortLinkAndPrintsTheDetails() throws Throwable {
        // Model 2 posts nothing; in the printed output another parameter must follow the resolved
        // itemId.
        String out = printed(() -> Application.main(new String[]{"model=2", "videoUrl=https://vm.tiktok.com/ZMchef01/"}));
        assertTrue(out.contains("itemId=7100000000000000001&"), out);
        assertTrue(out.contains("\"desc\":\"Pasta in ten minutes #food #quick\""), out);
    }

    @Test
    void model3PostsVideosWithCommentsAndRepliesInOneFlatList() throws Exception {
        Application.main(new String[]{"model=3", "username=sample_chef", "extraParams=task1"});
        JSONObject body = received("tkMonitor_user_video");
        assertEquals("task1", body.getStr("extraParams"));
        assertEquals("sample_chef", body.getByPath("user.uniqueId"));
        JSONArray videos = body.getJSONArray("videos");
        // Newest first, as StandIn's videosOf sorts a user's videos by createTime descending.
        assertEquals(Arrays.asList("7100000000000000005", "7100000000000000004", "7100000000000000003",
                "7100000000000000002", "7100000000000000001"), ids(videos, "id"));
        // Index 4 is the last, oldest video, the one with the comments and replies.
        JSONArray comments = videos.getJSONObject(4).getJSONArray("videoComments");
        // each reply follows its comment
        assertEquals(Arrays.asList("7300000000000000001", "7300000000000000002", "7300000000000000003", "7300000000000000004"),
                ids(comments, "cid"));
        // "0" marks a top-level comment, matching StandIn's reply_id default for a comment with no
        // parent; replies carry their parent's cid.
        assertEquals(Arrays.asList("0", "0", "7300000000000000002", "7300000000000000002"), ids(comments, "replyId"));
        assertEquals(Arrays.asList("Looks great", "Trying it tonight", "Enjoy!", "It worked"), ids(comments, "text"));
        JSONObject reply = comments.getJSONObject(2);
        // The posted createTime is expected with 13 digits, while Comment.getCreateTime in
        // TikTokApiTest returns a 10-digit value.
        assertEquals(1700001200000L, reply.getLong("createTime"));
        assertEquals("sample_chef", reply.getStr("uniqueId"));
        assertEquals("Sample Chef", reply.getStr("userNickname"));
        // Unlike model 1, which posts the signed jpeg avatar address with its query, this avatar
        // is expected on p16.tiktokcdn.com as webp.
        assertEquals("https://p16.tiktokcdn.com/tos-maliva-avt-0068/chef01~c5_100x100.webp", reply.getStr("userAvatarThumb"));
        assertEquals(Arrays.asList("7300000000000000005"), ids(videos.getJSONObject(1).getJSONArray("videoComments"), "cid"));
        // A video without comments still gets an empty videoComments array, not a missing key.
        assertEquals(0, videos.getJSONObject(0).getJSONArray("videoComments").size());
    }

    @Test
    void model3GoesOnWhenAVideosCommentsCannotBeFetched() throws Exception {
        TikTokApi api = new TikTokApi() {
            @Override
            public Comment fetchComment() {
                Comment comment = super.fetchComment();
                TikTokApiConfig unreachable = new TikTokApiConfig();
                unreachable.setRequestConfig(RequestConfig.custom().setProxy(new HttpHost("127.0.0.1", 9)).build());
                comment.setConfig(unreachable);
                return comment;
            }
        };
        api.setConfig(new TikTokApiConfig());
        // Called directly so the overridden api is used; the assertion expects that video's
        // comments as an empty list while the post still goes out.
        new Application().tkMonitorUserVideo(api, "sample_dancer", "task2");
        assertEquals(0, received("tkMonitor_user_video").getByPath("videos[1].videoComments", JSONArray.class).size());
    }

    @Test
    void model4PostsProfileVideosAndUserId() throws Exception {
        Application.main(new String[]{"model=4", "username=sample_dancer", "extraParams=42"});
        JSONObject body = received("monitorUser");
        assertEquals("42", body.getStr("userId"));
        assertEquals("Sample Dancer", body.getByPath("user.nickname"));
        assertEquals(Arrays.asList("7100000000000000007", "7100000000000000006"), ids(body.getJSONArray("videos"), "id"));
        assertEquals("https://v16-webapp.tiktok.com/video/7106/download.mp4",
                body.getByPath("videos[1].video.downloadAddr.urlList[0]"));
    }

    @Test
    void model5PostsTheVideoOfALongLink() throws Exception {
        Application.main(new String[]{"model=5", "videoUrl=https://www.tiktok.com/@sample_dancer/video/7100000000000000007", "extraParams=ad1"});
        JSONObject body = received("ad_data_callback");
        assertEquals("ad1", body.getStr("extraParams"));
        assertEquals("7100000000000000007", body.getByPath("video.id"));
        assertEquals("Slow version #dance #quick", body.getByPath("video.desc"));
        assertEquals(4000, body.getByPath("video.stats.playCount", Integer.class));
    }

    @Test
    void model6KeepsUsersWithABioLinkUnderOneKey() throws Exception {
        // extraParams is Base64 of a JSON object mapping each key to a list of usernames.
        String extra = Base64.encode("{\"k1\":[\"sample_chef\",\"sample_dancer\"],\"k2\":[\"sample_traveler\"]}");
        Application.main(new String[]{"model=6", "extraParams=" + extra});
        JSONObject body = received("author_bio");
        // Exactly one key is expected, and either k1 or k2 is accepted; the names are sorted so
        // their order does not matter. Whether a user stays depends on whether StandIn's profile
        // carries a bioLink.
        assertEquals(1, body.size());
        String key = body.keySet().iterator().next();
        assertTrue(key.equals("k1") || key.equals("k2"), key);
        List<String> names = ids(body.getJSONArray(key), "uniqueId");
        names.sort(null);
        assertEquals(Arrays.asList("sample_chef", "sample_traveler"), names);
        // a user that does not exist is left out
        Application.main(new String[]{"model=6", "extraParams=" + Base64.encode("{\"k\":[\"nobody_here\",\"sample_chef\"]}")});
        assertEquals(Arrays.asList("sample_chef"), ids(received("author_bio").getJSONArray("k"), "uniqueId"));
    }

    @Test
    void anyOtherModelPrintsNone() throws Throwable {
        // The trimmed output must be exactly "none...", and RECEIVED must stay empty, so nothing
        // was posted.
        assertEquals("none...", printed(() -> Application.main(new String[]{"model=9"})).trim());
        assertTrue(StandIn.RECEIVED.isEmpty());
    }

    @Test
    void testProgramPrintsTheLastKey() throws Throwable {
        // Fully qualified because JUnit's @Test annotation is imported here; the trimmed output is
        // compared with a fixed 32-character string.
        assertEquals("fc0663670a3942c080fbee36cff18a25", printed(() -> com.ruoyi.parsing.Test.main(new String[0])).trim());
    }
}
