/*
 * Command-line entry point that reads key=value arguments, picks one of six modes, and gathers
 * user, video or comment data through a TikTokApi whose config is set before any fetch. Each
 * sending handler builds a JSONObject and passes it to sendToServer, whose path segment names the
 * mode. Mode 2 only loads and fills a video and sends nothing. In tkMonitorUserVideo, each video's
 * comments are flattened with their replies into one list that is attached to the video before the
 * whole set is posted once.
 */
package com.ruoyi.parsing;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.codec.Base64;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.ruoyi.parsing.config.TikTokApiConfig;
import com.ruoyi.parsing.entity.module.Comment;
import com.ruoyi.parsing.entity.module.ReplyComment;
import com.ruoyi.parsing.entity.module.TkMonitorVideoComment;
import com.ruoyi.parsing.entity.module.User;
import com.ruoyi.parsing.entity.module.VideoData;
import com.ruoyi.parsing.utils.TikTokUtils;

import java.io.IOException;
import java.net.URISyntaxException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Application {
    public static void main(String[] args) throws IOException, URISyntaxException {

        String model = "";
        String username = null;
        String videoUrl = null;
        String extraParams = null;

        Application application =  new Application();


        TikTokApiConfig config = new TikTokApiConfig();
        TikTokApi api = new TikTokApi();
        api.setConfig(config);

        // Keys are tested by substring in this order, so an argument containing "username=" is
        // taken as the username even if it also holds another key. Values keep everything after
        // the first '='. The exception is model, which takes only the text between the first and
        // second '=', so "model=3" gives "3".
        for (String arg:args) {
            if (arg.contains("username=")) username = arg.substring(arg.indexOf("=")+1);
            else if (arg.contains("videoUrl=")) videoUrl =arg.substring(arg.indexOf("=")+1);
            else if (arg.contains("model=")) model =arg.split("=")[1];
            else if (arg.contains("extraParams=")) extraParams =arg.substring(arg.indexOf("=")+1);
        }

        // A run with no model= argument prints "none...".
        switch (model){
            case "1":
                application.tkMonitorUser(api,username);
                break;
            case "2":
                VideoData videoData = api.fetchVideoByUrl(videoUrl);
                videoData.infoFull();
                break;
            case "3":
                application.tkMonitorUserVideo(api,username,extraParams);
                break;
            case "4":
                application.monitorUser(api,username,extraParams);
                break;
            case "5":
                application.handleAdVideo(api,videoUrl,extraParams);
                break;
            case "6":
                application.handleAuthorIsBioLink(api,extraParams);
                break;
            default:
                System.out.println("none...");
                break;
        }

    }
    
    /**
     * extraParams is Base64 of a JSON object mapping keys to arrays of usernames. Each username is
     * fetched and filled, and only users with a non-null bio link are kept. Kept users from every
     * entry share one list, which is stored under the key the iterator saw last and posted to
     * "author_bio".
     */
    public void handleAuthorIsBioLink(TikTokApi api,String extraParams){
        String decodeStr = Base64.decodeStr(extraParams);
        JSONObject obj = new JSONObject();
        String uuid = null;
        List<User> data = new ArrayList<>();

        JSONObject object = JSONUtil.parseObj(decodeStr);
        Iterator<Map.Entry<String, Object>> iterator = object.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            uuid = entry.getKey();
            JSONArray authorList = JSONUtil.parseArray(entry.getValue());
            // A username that appears twice in an array is fetched twice and, if it has a bio
            // link, added twice.
            authorList.forEach(author->{
                User user = api.fetchUser(author.toString());
                user.infoFull();
                if(ObjectUtil.isNotNull(user.getBioLink())){
                    data.add(user);
                }
            });
        }

        obj.set(uuid,data);
        sendToServer(obj,"author_bio");
    }


    /**
     * extraParams is sent back unchanged next to the filled video, so the receiver of
     * "ad_data_callback" gets both together.
     */
    public void handleAdVideo(TikTokApi api, String videoUrl,String extraParams) throws IOException, URISyntaxException {

        JSONObject object = new JSONObject();
        VideoData videoData = api.fetchVideoByUrl(videoUrl);
        videoData.infoFull();
        object.set("extraParams",extraParams);
        object.set("video",videoData);
        sendToServer(object,"ad_data_callback");
    }

    /**
     * main passes extraParams as the third argument, and it is sent under "userId". infoFull must
     * run before getVideoCount, because the fetched count is what getVideo is asked for.
     */
    public void monitorUser(TikTokApi api, String username,String userId) throws IOException {

        JSONObject object = new JSONObject();

        User user = api.fetchUser(username);
        user.infoFull();
        List<VideoData> videoDataList = user.getVideo(user.getVideoCount());
        object.set("user",user);
        object.set("videos",videoDataList);
        object.set("userId",userId);
        sendToServer(object,"monitorUser");
    }

    public void tkMonitorUser(TikTokApi api, String username){
        // The value stored is whatever infoFull() returns; the assignment requires it to be a
        // User.
        User user = api.fetchUser(username).infoFull();
        JSONObject object = new JSONObject();

        object.set("user",user);
        sendToServer(object,"tkMonitor_user");
    }

    /**
     * Posts the JSON text as the request body to a fixed base URL with the path appended. The
     * returned response is not examined.
     */
    public void sendToServer(JSONObject data,String path){
        HttpRequest post = HttpRequest.post("https://api.example/prod-api/private/api/YOUR_API_KEY/github/"+path);
        post.body(data.toString());
        post.execute(true);
    }

    public void  tkMonitorUserVideo(TikTokApi api, String username, String extraParams) throws IOException {
        User u = api.fetchUser(username);
        u.infoFull();
        List<VideoData> videoDataList =  u.getVideo(u.getVideoCount());
        System.out.println("视频数量:"+videoDataList.size());
        videoDataList.forEach(item -> {
            // fetchComment builds a fresh Comment on every call and replaces the api's stored one,
            // so each video gets its own object.
            Comment comments = api.fetchComment();
            comments.setAwemeId(item.getId());
            List<Comment> commentList = new ArrayList<>();
            try {
                // If infoFull() throws, the video goes on with no comments.
                commentList = comments.infoFull();
            } catch (IOException e) {
                e.printStackTrace();
            }

            System.out.println("评论数量:"+commentList.size());
            List<TkMonitorVideoComment> videoComments = new ArrayList<>();

            commentList.forEach(comment -> {
                // copyProperties copies only same-named fields. The user's avatar, nickname and
                // unique id sit on a nested object, so they are set one by one, using the first
                // avatar URL passed through ConvertCover.
                TkMonitorVideoComment videoComment = BeanUtil.copyProperties(comment, TkMonitorVideoComment.class);
                videoComment.setUserAvatarThumb(TikTokUtils.ConvertCover(comment.getUser().getAvatarThumb().getUrlList().get(0)));
                videoComment.setUserNickname(comment.getUser().getNickname());
                videoComment.setUniqueId(comment.getUser().getUniqueId());
                // createTime is in seconds and Timestamp needs milliseconds, so 1600000000 becomes
                // 1600000000000.
                videoComment.setCreateTime(new Timestamp(comment.getCreateTime()*1000L));
                videoComments.add(videoComment);
                int replyCommentTotal = comment.getReplyCommentTotal();
                // Replies are fetched only when the reported total is positive, up to 30 per
                // comment. Before that fetch the comment is given a new default config.
                if(replyCommentTotal>0){
                    comment.setConfig(new TikTokApiConfig());
                    List<ReplyComment> replyCommentList = comment.fetchReplyComment(30, comment.getCid());

                    // emptyIfNull lets a null reply list act as empty. Replies are appended right
                    // after their parent, so the list runs parent, its replies, next parent.
                    for (ReplyComment replyComment :CollUtil.emptyIfNull(replyCommentList)){
                        TkMonitorVideoComment replyItem = BeanUtil.copyProperties(replyComment, TkMonitorVideoComment.class);
                        System.out.println(replyComment.getUser().getAvatarThumb().getUrlList().get(0));
                        replyItem.setUserAvatarThumb(TikTokUtils.ConvertCover(replyComment.getUser().getAvatarThumb().getUrlList().get(0)));
                        replyItem.setUserNickname(replyComment.getUser().getNickname());
                        replyItem.setUniqueId(replyComment.getUser().getUniqueId());
                        replyItem.setCreateTime(new Timestamp(replyComment.getCreateTime()*1000L));
                        videoComments.add(replyItem);
                    }

                    // The same reply list is also kept on the comment object itself.
                    comment.setReplyComment(replyCommentList);
                }
            });
            // The flattened list is attached to the video. Nothing is sent until every video has
            // been processed.
            item.setVideoComments(videoComments);
        });
        JSONObject data = new JSONObject();
        data.set("user",u);
        data.set("videos",videoDataList);
        data.set("extraParams",extraParams);
        sendToServer(data,"tkMonitor_user_video");
    }


}
