/*
 * Drives the complaint form. onCreate builds the binding and the ComplaintForm view model, fills
 * the form from the stored user, attaches the spinner listeners and then asks the view model for
 * complaint types. The view model reports back through the ComplaintCallback methods, which fill
 * the spinners, show errors, or show a success dialog that closes the screen. Picked files arrive
 * through onActivityResult or the FilePickerHelper callback, are size-checked, and are handed to
 * the view model through the shared files list.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import app.helper.ImageLoader;
import com.orm.SugarRecord;

import app.adapter.AttachmentAdapter;
import app.adapter.RoadsSpinnerAdapter;
import app.adapter.TypesSpinnerAdapter;
import app.databinding.ComplaintFormBinding;
import app.ui.util.AppUtils;
import app.ui.util.FilePickerHelper;
import app.auth.ComplaintForm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.RoadsModel;
import pk.valletia.gov.motorwayhumsafar.api.response.complainttype.ComplaintTypeResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.complainttype.Types;
import pk.valletia.gov.motorwayhumsafar.api.response.login.UserData;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;

/**
 * Complaint form that pre-fills user data, loads roads and complaint types, and collects
 * attachments under 2048 KB into viewModel.pictures.
 */
public class ComplaintActivity extends MotorwayHumsafarActivity implements ComplaintForm.ComplaintCallback, FilePickerHelper.FilePickerListener {
  
  public ComplaintFormBinding binding;
  public ComplaintForm viewModel;
  public FilePickerHelper permissionHelper;
  public AttachmentAdapter attachmentAdapter;
  /**
   * Created on the first pick; viewModel.pictures is assigned this same list instance, not a copy.
   */
  public ArrayList<File> files;


  /**
   * Kept so the spinner listeners can map a selected position back to a model; null until the
   * complaint types response arrives.
   */
  public List<RoadsModel> roads;
  public List<Types> types;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.initialize(savedInstanceState, this);
    // initBinding has to run first because loadUserData, setupSpinners and the type request all
    // use the binding and view model it creates.
    initBinding();
    loadUserData();
    setupSpinners();
    viewModel.loadComplaintTypes();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Code 100 is a picked image handled here; codes 1 and 2 are handed to the FilePickerHelper.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      if (resultCode == Activity.RESULT_OK) {
        String imageFilePath;
        try {
          imageFilePath = ImageLoader.getPath(this, data.getData());
          File imageFile = new File(imageFilePath);
          // Size is whole kilobytes, truncated: a 2,097,151-byte file gives 2047 and is accepted,
          // while 2,097,152 bytes gives 2048 and is rejected.
          int file_size = Integer.parseInt(String.valueOf(imageFile.length() / 1024));
          if (files == null) {
            files = new ArrayList<>();
          }
          if (file_size < 2048) {
            // File.equals compares paths, so picking the same path twice adds it only once.
            if (!files.contains(imageFile)) {
              files.add(imageFile);
            }
          } else {
            showMessage("Maximum allowed file size is 2 mb");
          }
          // The attachment count label is hidden even when the file was rejected.
          binding.tvAttachmentCount.setVisibility(View.GONE);
          viewModel.pictures = files;
        } catch (Exception e) {
          Toast.makeText(this, "Not able to select file", Toast.LENGTH_SHORT).show();
        }
      }
    } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      if (permissionHelper != null) {
        permissionHelper.handleActivityResult(this, requestCode, resultCode, data);
      }
    } else if(requestCode == 2
        && resultCode == Activity.RESULT_OK) {
      if(permissionHelper!=null) {
        permissionHelper.handleActivityResult(this, requestCode, resultCode, data);
      }
    }

    // Runs after every result, cancelled ones included, and rebuilds the adapter from a copy of
    // the current list.
    if(files!=null && files.size()>0) {
      binding.recyclerView.setVisibility(View.VISIBLE);
      attachmentAdapter = new AttachmentAdapter(new ArrayList<>(files), this);
      binding.recyclerView.setAdapter(attachmentAdapter);
    } else {
      binding.recyclerView.setVisibility(View.GONE);
    }
  }

  public void initBinding() {
    binding = (ComplaintFormBinding) DataBindingUtil.setContentView(this, R.layout.activity_complaint);
    viewModel = new ComplaintForm(this);
    viewModel.listener = this;
    viewModel.views = binding;
    binding.setViewModel(viewModel);
 
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    binding.recyclerView.setLayoutManager(layoutManager);
    
    // Request code 1 matches one of the branches that onActivityResult forwards to this helper.
    permissionHelper = new FilePickerHelper(this, null,  this,1);
  }

  /**
   * Can only be called after initBinding, since permissionHelper is created there.
   */
  public void requestFilePermission() {
    permissionHelper.methodRequiresPermission();
  }

  @Override
  public void showError(ServerResponse response) {
    showMessage(response.getMessage());
  }

  @Override
  public void onFeedbackSubmitted(ServerResponse response) {
    showSuccessDialog(response);
  }

  @Override
  public void onComplaintTypesLoaded(ServerResponse response) {
    // The cast assumes the view model only passes a ComplaintTypeResponse to this callback.
    ComplaintTypeResponse serverResponse = (ComplaintTypeResponse)response;
    this.roads = serverResponse.getData().getRoadsModel();
    this.types = serverResponse.getData().getTypes();

    if(roads != null && roads.size()>0) {
      RoadsSpinnerAdapter adapter = new RoadsSpinnerAdapter(this, R.layout.spinner_drop_down, R.id.title, roads);
      binding.roadSpinner.setAdapter(adapter);
      // The first road and first type are preselected in the view model, so a form submitted
      // without touching the spinners still carries both values.
      viewModel.selectedRoad = roads.get(0);
    }

    if(types != null && types.size()>0) {
      TypesSpinnerAdapter adapter = new TypesSpinnerAdapter(this, R.layout.spinner_drop_down, R.id.title, types);
      binding.typeSpinner.setAdapter(adapter);
      viewModel.complaintType = types.get(0);
    }
  }

  public void setupSpinners() {
    binding.roadSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

        // The size check covers selection events that fire before roads are loaded or with a
        // position past the list end.
        if (roads != null && roads.size() > position) {
          viewModel.selectedRoad = roads.get(position);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parentView) {
      }

    });

    binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        if (types != null && types.size() > position) {
          viewModel.complaintType = types.get(position);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parentView) {
      }

    });
  }
  
  /**
   * Reads the first UserData from the local SugarRecord store; with no stored user nothing is
   * filled. The phone field is set only for a non-empty number and shows the AppUtils formatted
   * form.
   */
  public void loadUserData(){
    UserData userData = SugarRecord.first(UserData.class);
    if(userData == null) return;
    if(userData.getName()!=null)
      binding.etName.setText(userData.getName());
    if(userData.getMobileNumber()!=null && !userData.getMobileNumber().equalsIgnoreCase(""))
      binding.etPhone.setText(AppUtils.getFormattedMobile(userData));
  }

  @Override
  public void showMessage(final String message) {
    AppUtils.showSnackbar(binding.rlRoot, message);
  }

  /**
   * Any dismissal of the dialog finishes the activity through the dismiss listener; the close icon
   * also calls finish directly.
   */
  public void showSuccessDialog(ServerResponse response) {
    
    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
    builder.customView(R.layout.dialog_success, false);
    builder.dismissListener(dialog1 -> finish());
    final MaterialDialog dialog = builder.build();
    
    ImageView closeIcon = (ImageView) dialog.getCustomView().findViewById(R.id.iv_close);
    // The server message is shown in the dialog view with id tv_road_name.
    TextView messageText = (TextView) dialog.getCustomView().findViewById(R.id.tv_road_name);

    messageText.setText(response.getMessage());
    
    closeIcon.setOnClickListener((View v) -> {
      dialog.dismiss();
      finish();
    });
    
    dialog.show();
  }

  @Override
  public void onFilePicked(String path, int requestCode, Uri uri) {
    if (path != null) {
      File imageFile = new File(path);
      int file_size = Integer.parseInt(String.valueOf(imageFile.length() / 1024));
      if (files == null) {
        files = new ArrayList<>();
      }

      if (file_size < 2048) {
        if (!files.contains(imageFile)) {
          files.add(imageFile);
        }
      } else {
        showMessage("Maximum allowed file size is 2 mb");
      }

      binding.tvAttachmentCount.setVisibility(View.GONE);
      viewModel.pictures = files;
    }
  }
}
