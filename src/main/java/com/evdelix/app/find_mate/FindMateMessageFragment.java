/*
 * Shows the comment list for one post, identified by the fragment's singleCode argument. Any user
 * can add a top-level comment, and the post's owner can also reply to or delete existing comments.
 * getFindmatemsg fetches the comments and rebuilds the list adapter; send posts a comment and, on
 * success, calls sendMsg, clears the input and fetches again. Reply state lives in commentType,
 * parentcode and toUserCode: the reply dialog sets it, and the text watcher resets it whenever the
 * input becomes empty. sharedPreferences is assigned in initData and supplies the token to every
 * request that needs one.
 */
package com.evdelix.app.find_mate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.R;
import com.evdelix.app.adapter.FindMateMessageAdapter;
import com.evdelix.app.base.BaseFragment;
import com.evdelix.app.find_mate.model.Data;
import com.evdelix.app.find_mate.model.FindMateDetailBean;
import com.evdelix.app.find_mate.model.FindMateMsgBean;
import com.evdelix.app.personal.LoginAppActivity;
import com.evdelix.app.util.T;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FindMateMessageFragment extends BaseFragment {

    @BindView(R.id.findmate_msg_recycler)
    RecyclerView findmate_msg_recycler;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.rl_send)
    RelativeLayout rl_send;
    private FindMateMessageAdapter messageAdapter;
    /**
     * Display name of the comment being replied to; it is used only to build the prefix placed in
     * the input.
     */
    private String name_reply;
    /**
     * commentType is "1" for a top-level comment and "2" for a reply; parentcode holds the
     * commentCode of the comment being replied to and is null otherwise. Both go out with every
     * comment post.
     */
    private String commentType = "1", parentcode;
    /**
     * Opened in initData from the "nativeData" file; requests read its "token" entry, and an
     * absent or empty token means the user is not logged in.
     */
    SharedPreferences sharedPreferences;

    @BindView(R.id.iv_plane)
    ImageView iv_plane;
    @BindView(R.id.tv_send)
    TextView tv_send;

    /**
     * Endpoint used by the delete button of the owner's comment dialog.
     */
    private String delete_url = "https://m.findmate.example//couple/deleteSingleInfoComment.do";
    private String reply_url = "https://m.findmate.example//couple/insertSingleInfoComment.do";
    /**
     * User code of the replied-to comment's author, forwarded by sendMsg; it is null unless the
     * reply dialog has set it.
     */
    private String toUserCode;

    @Override
    protected int setLayout() {
        return R.layout.fragment_find_mate_message;
    }

    @Override
    protected void initView() {
        // The watcher drives both the send button's look and the reset of reply state, so it must
        // be attached before the user can type.
        et_comment.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.rl_send)
    void send() {
        // A missing token reads as the empty string, which opens the login screen instead of
        // posting anything.
        String token = sharedPreferences.getString("token", "");
        if ("".equals(token)) {
            Intent intent = new Intent(getContext(), LoginAppActivity.class);
            startActivity(intent);
        } else {
            // Only an exactly empty input is rejected; text made only of spaces still counts as
            // content and is posted.
            if ("".equals(getCommentContent())) {
                T.show(getActivity(), "评论内容不能为空");
            } else {
                // Both codes are read from the fragment arguments, so the fragment must be created
                // with these keys.
                String singleCode = (String) getArguments().get("singleCode");
                String publishCode = (String) getArguments().get("publishCode");
                // parentCode is null for a top-level comment. commentText is the whole input, so a
                // reply also carries the prefix that the reply dialog wrote into the field.
                OkGo.<String>post("https://m.findmate.example//couple/insertSingleInfoComment.do ")
                        .tag(this)
                        .params("sourceCode", singleCode)
                        .params("publishCode", publishCode)
                        .params("commentType", commentType)
                        .params("parentCode", parentcode)
                        .params("commentText", getCommentContent())
                        .params("token", token)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String res = response.body();
                                Log.e("commenttext", res);
                                // Only a code of "200" counts as success; any other code is
                                // ignored without feedback, and unparsable JSON is only printed.
                                try {
                                    JSONObject jsonObject = new JSONObject(res);
                                    String code = jsonObject.getString("code");
                                    if ("200".equals(code)) {
                                        // The follow-up is sent before the input is cleared,
                                        // because sendMsg needs the text and the reply receiver.
                                        String messageText = getCommentContent();
                                        sendMsg(messageText);
                                        // Clearing the input fires the text watcher's empty
                                        // branch, which resets commentType to "1" and drops the
                                        // reply target for the next send.
                                        et_comment.setText("");
                                        // Shows the server's message, then fetches the list again
                                        // so the new comment appears.
                                        T.show(getActivity(), (String) jsonObject.get("message"));
                                        getFindmatemsg();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }

        }

    }

    /**
     * Posts a follow-up message of type "3" for the post, addressed to toUserCode. For a top-level
     * comment, toUserCode is still null when this runs. The response is only logged, so a failure
     * here does not affect the comment that was already posted.
     */
    void sendMsg(String messageText) {
        String token = sharedPreferences.getString("token", "");
        String singleCode = (String) getArguments().get("singleCode");
        String sendMsg_url = "https://m.findmate.example//couple/insertMessageSingleInfo.do";
        OkGo.<String>post(sendMsg_url)
                .tag(this)
                .params("messageText", messageText)
                .params("toUserCode", toUserCode)
                .params("singleCode", singleCode)
                .params("type", "3")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        Log.e("sendMsg", res);
                    }
                });
    }

    /**
     * Returns the raw input text with no trimming, so the empty check in send compares it exactly.
     */
    private String getCommentContent() {
        return et_comment.getText().toString();
    }

    @Override
    protected void initData() {
        getFindmatemsg();
        // send and both dialog actions read sharedPreferences, so they rely on initData having run
        // first.
        sharedPreferences = getContext().getSharedPreferences("nativeData",
                Context.MODE_PRIVATE);
    }

    /**
     * Fetches every comment for the post and builds a new adapter from the result, so each call
     * rebuilds the whole list. For example, after a delete succeeds, the full list is fetched
     * again instead of one row being removed.
     */
    void getFindmatemsg() {
        String singleCode = (String) getArguments().get("singleCode");
        OkGo.<String>post("https://m.findmate.example//couple/selectSingleInfoCommentByCondition.do")
                .tag(this)
                .params("sourceCode", singleCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String res = response.body();
                        Log.e("pinglun", res);
                        Gson gson = new Gson();
                        Type type = new TypeToken<FindMateMsgBean>() {
                        }.getType();
                        // The click listener below captures this parsed bean. Its position
                        // therefore indexes into this fetch's list, which is the same list handed
                        // to the adapter.
                        FindMateMsgBean findMateMsgBean = gson.fromJson(res, type);
                        List<Data> data = findMateMsgBean.getData().getData();
                        messageAdapter = new FindMateMessageAdapter(R.layout.item_find_mate_msg, data);
                        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                                // Ownership comes from the detail bean passed in the arguments,
                                // not from the tapped comment row.
                                FindMateDetailBean findMateDetailBean = (FindMateDetailBean) getArguments().get("findMateDetailBean");
                                // Only the owner of the post may reply to or delete comments
                                if (findMateDetailBean.getData().getIsSelf()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setTitle("删除/回复")
                                            .setMessage("选择回复或删除")
                                            .setPositiveButton("回复", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The reply state is filled in before the input
                                                    // changes.
                                                    name_reply = findMateMsgBean.getData().getData().get(position).getUserName();
                                                    parentcode = findMateMsgBean.getData().getData().get(position).getCommentCode();
                                                    commentType = "2";
                                                    toUserCode = findMateMsgBean.getData().getData().get(position).getUserCode();
                                                    // The prefix makes the input non-empty, so the text
                                                    // watcher keeps commentType at "2" rather than
                                                    // resetting it. For example, replying to a user
                                                    // named Ann leaves commentType "2", parentcode set
                                                    // to that comment's code and the input starting with
                                                    // the prefix and Ann's name.
                                                    et_comment.setText("回复：" + name_reply + "   ");
                                                }
                                            })
                                            .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    String token = sharedPreferences.getString("token", "");
                                                    // Deletes the tapped comment by its commentCode,
                                                    // using the current token.
                                                    OkGo.<String>post(delete_url)
                                                            .tag(this)
                                                            .params("commentCode", findMateMsgBean.getData().getData().get(position).getCommentCode())
                                                            .params("token", token)
                                                            .execute(new StringCallback() {
                                                                @Override
                                                                public void onSuccess(Response<String> response) {
                                                                    String res = response.body();
                                                                    try {
                                                                        JSONObject jsonObject = new JSONObject(res);
                                                                        String code = jsonObject.getString("code");
                                                                        if ("200".equals(code)) {
                                                                            // Clearing the input also drops any pending reply
                                                                            // through the text watcher; the list is then fetched
                                                                            // without the deleted comment.
                                                                            et_comment.setText("");
                                                                            T.show(getActivity(), (String) jsonObject.get("message"));
                                                                            getFindmatemsg();
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            });

                                                }
                                            });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }

                            }
                        });

                        // The layout manager is set again on every fetch, together with the new
                        // adapter.
                        findmate_msg_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        findmate_msg_recycler.setAdapter(messageAdapter);
                        messageAdapter.notifyDataSetChanged();
                    }
                });

    }


    /**
     * Switches the send button between its active and idle styles as the input gains or loses
     * text.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text, even a single space, switches the button to its active style.
            if (s.length() > 0) {
                rl_send.setBackgroundResource(R.drawable.shape_button_send);
                iv_plane.setImageResource(R.mipmap.tourism_time_white);
                tv_send.setTextColor(getResources().getColor(R.color.whitePure));
            } else {
                // An emptied input falls back to a top-level comment
                commentType = "1";
                parentcode = null;
                toUserCode = null;
                rl_send.setBackgroundResource(R.drawable.shape_button_send_findmate_msg);
                iv_plane.setImageResource(R.mipmap.matesend);
                tv_send.setTextColor(getResources().getColor(R.color.grayText));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
