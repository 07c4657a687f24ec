/*
 * Shows the user's available score, a detail badge and a task list, and lets the user sign in or
 * start tasks. Every network call goes through RequestHelper, and its replies arrive in onSuccess,
 * marked by an identifier. A task-list reply refills the screen. The task list is requested again
 * after a successful sign-in or task start, after a login reply, and after the score detail screen
 * returns result code 1. Taps on row children are dispatched by task type.
 */
package com.evdelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evdelix.app.MainActivityB;
import com.evdelix.app.R;
import com.evdelix.app.adapter.WorkScoreAdapter;
import com.evdelix.app.base.BaseActivity;
import com.evdelix.app.bean.WorkScoreBean;
import com.evdelix.app.network.OkHttpHelper;
import com.evdelix.app.personal.IntegralDetaileActivity;
import com.evdelix.app.request.RequestHelper;
import com.evdelix.app.util.T;
import com.evdelix.app.video.view.DivideOfRecyclerview;
import com.evdelix.app.view.RedDotView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkScoreActivity extends BaseActivity implements OkHttpHelper.HttpCallBack, BaseQuickAdapter
	.OnItemChildClickListener {

	@BindView(R.id.tv_score)
	TextView      tvScore;
	@BindView(R.id.recycler_view)
	RecyclerView  recyclerView;
	@BindView(R.id.red_view)
	RedDotView    redView;
	SharedPreferences sharedPreferences;
	String            token;
	WorkScoreAdapter  myAdapter;
	/**
	 * Backing list for myAdapter; each task-list reply replaces its whole contents.
	 */
	List<WorkScoreBean> list = new ArrayList<>();
	RequestHelper helper;
	/**
	 * Set to the tapped row for task types 3 and 4.
	 */
	int              clickPosition = 0;
	/**
	 * Score from the latest task-list reply, passed to the detail screen; it stays null until the
	 * first reply arrives.
	 */
	String           score;

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_work_score;
	}

	@Override
	protected void initView() {
		myAdapter = new WorkScoreAdapter(list);
		myAdapter.setOnItemChildClickListener(this);
		recyclerView.setAdapter(myAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		DivideOfRecyclerview divideOfRecyclerview = new DivideOfRecyclerview();
		divideOfRecyclerview.setBottomHeight(3);

	}

	@Override
	protected void initData() {
		sharedPreferences = getSharedPreferences("nativeData", Context.MODE_PRIVATE);
		token = sharedPreferences.getString("token", "");
		// The helper reports back to this activity through the HttpCallBack methods.
		helper = new RequestHelper(this);
		helper.getTaskList(token);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The detail screen is opened with request code 1, and only a result code of 1 triggers a
		// reload.
		if (resultCode == 1) {
			helper.getTaskList(token);
		}
	}

	@OnClick(R.id.tv_score_detail)
	public void detail() {
		Intent intent = new Intent();
		intent.setClass(WorkScoreActivity.this, IntegralDetaileActivity.class);
		intent.putExtra("score", score);
		startActivityForResult(intent, 1);
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		WorkScoreBean workScoreBean = list.get(position);
		String        taskType      = workScoreBean.getTaskType();
		String        taskStatus    = workScoreBean.getTaskStatus();
		// taskType and taskStatus are compared as strings. Status "1" is the only status that
		// starts a sign-in or a task, and the "3" status in the sign-in case does nothing.
		switch (taskType) {
			// 签到
			case "1":
				if ("1".equals(taskStatus)) {
					// Changes the tapped child's progress text right away, before the sign-in
					// reply arrives.
					TextView view_ok = (TextView) view.findViewById(R.id.tv_progress);
					view_ok.setText("已签到");
					helper.signIn(token, workScoreBean.getScoreBizId());
				} else if ("3".equals(taskStatus)) {
				}
				break;
			case "2":
				if ("1".equals(taskStatus)) {
					helper.beginTask(token, workScoreBean.getScoreBizId(), taskType);
				}
				// Types 2 and 5 open MainActivityB with fromTask set, whatever the status; only
				// status 1 also starts the task first.
				Intent intent = new Intent(WorkScoreActivity.this, MainActivityB.class);
				intent.putExtra("fromTask", true);
				startActivity(intent);
				break;
			case "3":
				clickPosition = position;
				helper.beginTask(token, workScoreBean.getScoreBizId(), taskType);
				break;
			case "4":
				clickPosition = position;
				helper.beginTask(token, workScoreBean.getScoreBizId(), taskType);
				break;
			case "5":
				if ("1".equals(taskStatus)) {
					helper.beginTask(token, workScoreBean.getScoreBizId(), taskType);
				}
				Intent intent_five = new Intent(WorkScoreActivity.this, MainActivityB.class);
				intent_five.putExtra("fromTask", true);
				startActivity(intent_five);
				break;
		}
	}

	@Override
	public void onSuccess(Request request, String identifier, String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONObject data       = jsonObject.optJSONObject("data");
			Gson       gson       = new Gson();
			String     statusCode = jsonObject.optString("code");
			if ("get_task_list".equals(identifier)) {
				if ("200".equals(statusCode)) {
					Type         type = new TypeToken<List<WorkScoreBean>>() {}.getType();
					final String scoreCount  = data.optString("currentAvailableScore");
					String       detailFlag = data.optString("scoreDetailFlag");
					
					// A flag of "0" is shown as it is, and any other value gets a plus sign, so
					// "3" shows as "+3".
					if ("0".equals(detailFlag)) {
						redView.setNum(detailFlag);
					} else {
						redView.setNum("+" + detailFlag);
					}
					score = scoreCount;
					tvScore.setText(scoreCount);
					

					// The list is cleared and refilled rather than merged, so the rows match the
					// latest reply exactly.
					List<WorkScoreBean> beanList = gson.fromJson(data.optString("taskList"), type);
					list.clear();
					list.addAll(beanList);
					myAdapter.notifyDataSetChanged();
				}
			} else if ("sign_in".equals(identifier)) {
				Log.i("WorkScore", "result: " + result);
				if ("200".equals(statusCode)) {
					T.show(this, "签到成功");
					helper.getTaskList(token);
				}
			} else if ("begin_task".equals(identifier)) {

				if ("200".equals(statusCode)) {
					T.show(this, "任务开启");
					helper.getTaskList(token);
				}

			} else if ("login".equals(identifier) || "wechat_login".equals(identifier)) {
				// A login reply of either kind triggers a fresh task-list request.
				helper.getTaskList(token);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Request request, String identifier, IOException e) {

	}

}
