/*
 * Lists the user's past help requests, loaded from the server when online and from the local Sugar
 * database otherwise. fetchHistory picks the source. Online, the request goes through ApiService
 * and the result arrives in onHistoryResponse or onError. Offline, a CallbackTask reads all stored
 * HelpHistory rows in the background and renders them when it finishes. Both paths fill
 * historyList, which showHistoryList renders and onItemClick reads to open the detail screen. A
 * successful non-empty server load replaces the local table, so the offline path later shows the
 * last list fetched.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;

import com.orm.SugarRecord;

import app.adapter.HelpHistoryAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.auth.HelpHistoryPresenter;
import app.callback.TaskCallbacks;
import app.databinding.RecyclerListBindingBase;
import app.task.CallbackTask;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;
import app.ui.util.NetworkHelper;
import app.ui.util.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.Map;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.history.HelpHistory;
import pk.valletia.gov.motorwayhumsafar.api.response.history.HelpHistoryResponse;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;
import pk.valletia.gov.motorwayhumsafar.network.ApiService;

/**
 * Shows the list of the user's help requests.
 */
public class HelpHistoryActivity extends MotorwayHumsafarActivity implements View.OnClickListener,
    HelpHistoryPresenter.HelpHistoryListener, RecyclerItemClickListener.OnItemClickListener {
  public RecyclerListBindingBase binding;
  public HelpHistoryPresenter presenter;
  public HelpHistoryAdapter adapter;

  public ArrayList<Object> historyList;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.initialize(savedInstanceState, this);
    initViews();
    fetchHistory();
  }

  /**
   * initialize views and presenter for data binding
   */
  public void initViews() {
    binding =
        DataBindingUtil.setContentView(
            this, R.layout.activity_help_history);
    presenter = new HelpHistoryPresenter(this);
    binding.setModel(presenter);
    // Hands the binding to the presenter inside initViews, which runs before the fetch that
    // onCreate starts.
    presenter.onItemSelected(binding);
    presenter.historyListener = this;

    binding.backButton.setOnClickListener(this);

    // vertical list, not reversed
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
    binding.recyclerView.setLayoutManager(layoutManager);

    binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this));
  }

  /**
   * Opens HelpHistoryDetailActivity for the clicked item.
   */
  @Override
  public void onItemClick(View view, int position) {
    // The size check ignores clicks that arrive before the list is loaded or at a position past
    // its end. The item is cast to HelpHistory and passed as the "help" extra, which
    // HelpHistoryDetailActivity reads back.
    if (historyList != null && historyList.size() > position) {
        Intent intent = new Intent(this, HelpHistoryDetailActivity.class);
        intent.putExtra("help", (HelpHistory) historyList.get(position));
        startActivity(intent);
    }
  }

  /**
   * Loads the history from the server when online, otherwise from the local database.
   */
  public void fetchHistory() {
    // The shared NetworkHelper instance is created lazily on first use.
    if (NetworkHelper.instance == null) {
      NetworkHelper.instance = new NetworkHelper();
    }
    if (NetworkHelper.instance.isOnline(this)) {
      presenter.showProgress("Getting history...", 100);
      ApiService apiService =
          new ApiClient(presenter.context).apiService;
      Map<String, String> headers = AppUtils.getAuthHeaders();
      Map<String, String> params = AppUtils.getRequestParams(presenter.context, true);
      params.put("user_id", AppPreference.getString(presenter.context, "user_id"));

      // The call is enqueued, so this method returns at once with the progress still showing. The
      // presenter is handed to the callback together with the context.
      apiService.getHistory(headers, params).enqueue(
          new ApiCallback<>(
              this.presenter,
              10012,
              presenter.context));
    } else {
      new CallbackTask(
          new TaskCallbacks() {
            @Override
            public void onTaskStart() {
              presenter.showProgress("Getting history...", 100);
            }

            @Override
            public void onFinish() {
              // Dismisses the dialog the presenter holds, if there is one, then renders the list
              // that runInBackground loaded.
              ProgressDialog progressDialog = presenter.progressDialog;
              if (progressDialog != null) progressDialog.dismiss();
              showHistoryList();
            }

            @Override
            public void runInBackground() {
              // Copies every stored HelpHistory row into a new list. This is the only place the
              // offline path sets historyList.
              historyList = new ArrayList<>(SugarRecord.listAll(HelpHistory.class));
            }
          })
          .execute();
    }
  }

  public void showHistoryList() {
    if (historyList != null && historyList.size() > 0) {
      binding.recyclerView.setVisibility(View.VISIBLE);
      binding.noResultText.setVisibility(View.GONE);
      adapter = new HelpHistoryAdapter(historyList, this);
      binding.recyclerView.setAdapter(adapter);
    } else {
      binding.recyclerView.setVisibility(View.GONE);
      binding.noResultText.setVisibility(View.VISIBLE);
    }
  }

  public void showMessage(String message) {
    AppUtils.showSnackbar(binding.rootLayout, message);
  }

  @Override
  public void onHistoryResponse(HelpHistoryResponse response) {
    // Only code "200" counts as success. Any other code shows the server message and leaves the
    // current list as it is. On success with data, the local table is cleared and refilled in one
    // transaction. An empty result leaves the table untouched but shows the no-result text.
    if (response.getCode().equalsIgnoreCase("200")) {
      if (response.getData() != null && response.getData().size() > 0) {
        SugarRecord.deleteAll(HelpHistory.class);
        SugarRecord.saveInTx(response.getData());
        historyList = new ArrayList<>(response.getData());
      } else {
        historyList = new ArrayList<>();
      }
      showHistoryList();
    } else showMessage(response.getMessage());
  }

  @Override
  public void onError(ServerResponse response) {
    showMessage(response.getMessage());
  }

  @Override
  public void onClick(View view) {
    // Only the back button's id is handled. Any other id does nothing.
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }
}
