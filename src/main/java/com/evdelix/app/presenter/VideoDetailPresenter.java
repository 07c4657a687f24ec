/*
 * Loads a video's details and comments over HTTP POST and hands the parsed results to an
 * IVideoDetailView; it also sends follow, collect, report and comment actions. Each public method
 * builds one OkGo form POST and handles the reply in an onSuccess callback, except getVideoData,
 * which builds two because it also calls getComment. Every method returns before any reply
 * arrives. The only shared state is the view given at construction, which the callbacks that
 * update the UI read. Parsing uses org.json to reach the reply's code or data field, and Gson to
 * map data into beans.
 */
package com.evdelix.app.presenter;

import com.evdelix.app.activity.IVideoDetailView;
import com.evdelix.app.base.MyApplication;
import com.evdelix.app.base.VideoCommentBean;
import com.evdelix.app.bean.VideoDetailBean;
import com.evdelix.app.util.T;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetailPresenter {
    private String url_video = "https://m.videoapp.example/video/selectVideoByOne.do";
    private String url_commentList = "https://m.videoapp.example/video/selectVideoCommentByCondition.do";
    private String url_addCollect = "https://m.videoapp.example/video/insertAttentionVideo.do";
    private String url_removeCollect = "https://m.videoapp.example/attention/deleteAttentionVideo.do";
    private String url_report = "https://m.videoapp.example/video/addAccusation.do";
    private String url_addFocusOn = "https://m.videoapp.example/video/insertAttentionPerson.do";
    private String url_removeFocusOn = "https://m.videoapp.example/attention/deleteAttentionVideo.do";
    private String url_sendComment = "https://m.videoapp.example/video/insertVideoComment.do";

    /**
     * Set once by the constructor and read by callbacks whenever a reply arrives, possibly long
     * after the calling method has returned.
     */
    IVideoDetailView detailView;

    public VideoDetailPresenter(IVideoDetailView detailView) {
        this.detailView = detailView;
    }

    /**
     * Fetches the details, then passes videoCode on to getComment. Note that getComment takes the
     * token first, the reverse of this method's argument order.
     */
    public void getVideoData(final String videoCode, final String token) {
        // Tagging the request with this presenter lets OkGo's cancelTag cancel it together with
        // the presenter's other tagged requests.
        PostRequest<String> request = OkGo.<String>post(url_video)
                .tag(this)
                .params("token", token)
                .params("videoCode", videoCode);
        request.execute(new StringCallback() {
            // There is no onError override, so a failed request causes no call on the view.
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    // The bean is read from the data field as a string. optString does not throw
                    // when data is absent, so only a body that is not a JSON object reaches the
                    // catch.
                    String json_data = new JSONObject(returnResult).optString("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<VideoDetailBean>() {
                    }.getType();
                    VideoDetailBean videoDetail = gson.fromJson(json_data, type);
                    detailView.setVideoDetailData(videoDetail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // This runs right after the detail request starts, not from its callback. Both requests
        // are in flight at once, so setVideoDetailData and setCommentData may arrive in either
        // order.
        getComment(token, videoCode);
    }

    public void getComment(String token, String videoCode) {
        PostRequest<String> request = OkGo.<String>post(url_commentList)
                .tag(this)
                .params("token", token)
                .params("sourceCode", videoCode);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    // The list sits two levels down: the reply's data object holds its own data
                    // field, which is read as a JSON string and mapped by Gson.
                    JSONObject data_json = new JSONObject(returnResult).optJSONObject("data");
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic type
                    // List<VideoCommentBean> at runtime, which a plain List.class would lose.
                    Type type = new TypeToken<List<VideoCommentBean>>() {
                    }.getType();
                    List<VideoCommentBean> commentList = gson.fromJson(data_json.optString("data"), type);
                    detailView.setCommentData(commentList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void addFocusOn(String token, String videoCode) {
        PostRequest<String> request = OkGo.<String>post(url_addFocusOn)
                .tag(this)
                .params("token", token)
                .params("userCode", videoCode);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    // Maps the reply code to a toast on the application context: one text for 200,
                    // another for 302, and a third for any other code, including a missing one.
                    String code = new JSONObject(returnResult).optString("code");
                    if ("200".equals(code)) {
                        T.show(MyApplication.getInstance(), "关注成功");
                    } else if ("302".equals(code)) {
                        T.show(MyApplication.getInstance(), "你还没有登录");
                    } else {
                        T.show(MyApplication.getInstance(), "关注失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void removeFocusOn(String token, String videoCode) {
        PostRequest<String> request = OkGo.<String>post(url_removeFocusOn)
                .tag(this)
                .params("token", token)
                .params("sourceCode", videoCode);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    // The parsed object is thrown away, so the reply is only checked for being
                    // JSON, with no message to the user or the view.
                    new JSONObject(returnResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void addCollect(String token, String videoCode) {
        // This request has no tag, unlike the others, so cancelling by this presenter's tag leaves
        // it running.
        PostRequest<String> request = OkGo.<String>post(url_addCollect)
                .params("token", token)
                .params("videoCode", videoCode);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    new JSONObject(returnResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void removeCollect(String token, String videoCode) {
        // This request is untagged as well, so it is not cancelled along with the presenter's
        // tagged requests.
        PostRequest<String> request = OkGo.<String>post(url_removeCollect)
                .params("token", token)
                .params("sourceCode", videoCode);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    new JSONObject(returnResult);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void report() {
        PostRequest<String> request = OkGo.<String>post(url_report)
                .tag(this)
                .params("", "")
                .params("", "")
                .params("", "");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    String code = new JSONObject(returnResult).optString("code");
                    // Only code 200 reaches the view; any other code is dropped without notice.
                    if ("200".equals(code)) {
                        detailView.reportSuccess();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void sendComment(String token, String videoCode, String userName, String commentContent) {
        PostRequest<String> request = OkGo.<String>post(url_sendComment)
                .tag(this)
                .params("token", token)
                .params("sourceCode", videoCode)
                .params("publishCode", userName)
                .params("commentType", 1)
                .params("commentText", commentContent);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnResult = response.body();
                try {
                    String code = new JSONObject(returnResult).optString("code");
                    // Any code other than 200, including a missing one, counts as a failure. A
                    // body that is not JSON calls neither view method.
                    if ("200".equals(code)) {
                        detailView.commentSuccessed();
                    } else {
                        detailView.commentFailed();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
