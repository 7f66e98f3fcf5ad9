/*
 * One short example of the library calls that the programs don't make. Run it against the stand-in
 * as the README shows.
 */
import com.ruoyi.parsing.TikTokApi;
import com.ruoyi.parsing.config.TikTokApiConfig;
import com.ruoyi.parsing.entity.module.Comment;
import com.ruoyi.parsing.entity.module.HashTag;
import com.ruoyi.parsing.entity.module.Live;
import com.ruoyi.parsing.entity.module.User;
import com.ruoyi.parsing.entity.module.VideoData;
import com.ruoyi.parsing.utils.TikTokUtils;

public class ApiExample {
    public static void main(String[] args) throws Exception {
        TikTokApi api = new TikTokApi();
        // Set before any fetch: a new TikTokApiConfig brings a random 19-digit device id, US
        // region and language defaults, and one cookie store that every client it builds shares.
        api.setConfig(new TikTokApiConfig());

        for (VideoData video : api.fetchTrending().videos(3)) {
            System.out.println("trending: " + video.getId() + " " + video.getDesc());
        }

        // fetchUser gets a nickname here; TikTokApiTest expects such a name to be found by a user
        // search, and getVideo(2) to yield the two newest videos.
        for (VideoData video : api.fetchUser("Sample Chef").getVideo(2)) {
            System.out.println("found by search, video: " + video.getId() + " " + video.getDesc());
        }
        for (VideoData video : api.fetchUser("Sample Dancer").liked(10, 0)) {
            System.out.println("liked: " + video.getId() + " " + video.getDesc());
        }

        for (User user : api.fetchSearch().users("sample", 10, 0)) {
            System.out.println("search user: " + user.getUniqueId() + " " + user.getNickname());
        }
        for (VideoData video : api.fetchSearch().videos("pasta", 10, 0)) {
            System.out.println("search video: " + video.getId() + " " + video.getDesc());
        }

        // Looked up by name only; after infoFull the hashtag's id and stats are filled in, as
        // TikTokApiTest expects for the same name.
        HashTag byName = api.fetchHashTag();
        byName.setName("food");
        byName.infoFull();
        System.out.println("hashtag: " + byName.getChallenge().getTitle() + " id " + byName.getId() + ", videos " + byName.getStats().getVideoCount());
        // Looked up by id only; when both name and id are set, TikTokApiTest expects the name to
        // decide.
        HashTag byId = api.fetchHashTag();
        byId.setId("1000003");
        for (VideoData video : byId.videos(10, 0)) {
            System.out.println("hashtag video: " + video.getId() + " " + video.getDesc());
        }

        // infoFull fills roomId and liveInfo only when the user has a live room; otherwise both
        // stay null, so the print below needs a user who is live.
        Live live = api.fetchLive("sample_chef");
        live.infoFull();
        System.out.println("live room " + live.getRoomId() + ": " + live.getLiveInfo().getTitle() + ", viewers " + live.getLiveInfo().getUserCount());

        VideoData noWatermark = api.fetchNoWatermarkVideo("https://vm.tiktok.com/ZMchef01/");
        System.out.println("no watermark: " + noWatermark.getNoWatermarkRawVo());

        // infoFull fills the description and stats; infoFullNoWaterMarkVideo then fills
        // getVideo().getPlayAddr(), whose first URL is printed.
        VideoData byVideoId = api.fetchVideoById("7100000000000000004");
        byVideoId.infoFull();
        System.out.println("by id: " + byVideoId.getDesc() + ", plays " + byVideoId.getStats().getPlayCount());
        System.out.println("as JSON: " + byVideoId.infoFullToJSON());
        byVideoId.infoFullNoWaterMarkVideo();
        System.out.println("play address: " + byVideoId.getVideo().getPlayAddr().getUrlList().get(0));

        // The Comment holds the aweme id; infoFull lists the top-level comments, and
        // fetchReplyComment takes 30 and the cid of a parent comment.
        Comment comments = api.fetchComment();
        comments.setAwemeId("7100000000000000001");
        for (Comment comment : comments.infoFull()) {
            System.out.println("comment " + comment.getCid() + ": " + comment.getText());
        }
        comments.fetchReplyComment(30, "7300000000000000002")
                .forEach(reply -> System.out.println("reply " + reply.getCid() + ": " + reply.getText()));

        System.out.println("cover: " + TikTokUtils.ConvertCover("https://p16-sign-va.tiktokcdn.com/obj/tos-maliva-p-0068/cover7101.jpeg?x-expires=1"));
    }
}
