/*
 * Gives typed access to the activity_edit_farmer layout, whose root is a NestedScrollView, through
 * 40 final fields: 23 EditTexts, two RadioGroups with four RadioButtons, three TextViews, two
 * buttons, a card, an image, a progress bar, a Spinner, a SwitchCompat and a Toolbar. Either
 * inflate overload inflates the layout and passes its root to bind, and bind can also be given a
 * tree built elsewhere. bind looks up each child by id in a fixed order and calls the private
 * constructor only when all 40 are found; otherwise it throws with the name of the first missing
 * id. An instance never holds a null field, and its fields are set once and not refreshed.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.boringproject.R;

public final class ActivityEditFarmerBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; the cast in bind fixes its type, so the layout root
   * must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is assigned once in the constructor. Replacing a view in the hierarchy later
   * does not update it, so it keeps pointing at the view found when bind ran.
   */
  @NonNull
  public final AppCompatButton btnAddDoctor;

  @NonNull
  public final AppCompatButton btnChooseLocation;

  /**
   * The lookups ignore visibility, so a card set to GONE is still found; only a view missing from
   * the tree makes bind fail.
   */
  @NonNull
  public final CardView cardShop;

  /**
   * First of the 23 EditText fields, etBankDetails through etWaterResource; since they share a
   * type, only the id each was looked up with in bind tells them apart.
   */
  @NonNull
  public final EditText etBankDetails;

  @NonNull
  public final EditText etDealerEmail;

  @NonNull
  public final EditText etDealerGst;

  @NonNull
  public final EditText etDealerMobile;

  @NonNull
  public final EditText etDealerName;

  @NonNull
  public final EditText etDealerPan;

  @NonNull
  public final EditText etDealerShopName;

  @NonNull
  public final EditText etDealerZip;

  @NonNull
  public final EditText etDistrict;

  @NonNull
  public final EditText etFarmerMobile;

  @NonNull
  public final EditText etFarmerName;

  @NonNull
  public final EditText etFertilizer;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final EditText etKeeperMobile;

  @NonNull
  public final EditText etKeeperName;

  @NonNull
  public final EditText etMajor;

  @NonNull
  public final EditText etMinor;

  @NonNull
  public final EditText etNote;

  /**
   * The EditText etState and the Spinner spnState are separate required views, so the layout must
   * contain both et_state and spn_state for bind to succeed.
   */
  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etTaluka;

  @NonNull
  public final EditText etTotalAcre;

  @NonNull
  public final EditText etVillage;

  @NonNull
  public final EditText etWaterResource;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final ProgressBar pbAddShopp;

  /**
   * Each group and each of its buttons is bound on its own, so callers can query a group's checked
   * id or read a button directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupForm;

  @NonNull
  public final RadioButton rbFormNo;

  @NonNull
  public final RadioButton rbFormYes;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView shopDetails;

  @NonNull
  public final Spinner spnState;

  /**
   * Typed as the appcompat SwitchCompat, so the view at switch_farmer_dealer must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final SwitchCompat switchFarmerDealer;

  /**
   * The appcompat Toolbar type likewise requires the tb_farmer view to be that class or a
   * subclass.
   */
  @NonNull
  public final Toolbar tbFarmer;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvFormCheck;

  /**
   * Takes the root plus 40 views in the same alphabetical order as the fields. Many arguments
   * share a type, so swapping two of them, such as etMajor and etMinor, would still compile but
   * cross-wire the fields; the argument list in bind must follow this order.
   */
  private ActivityEditFarmerBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAddDoctor, @NonNull AppCompatButton btnChooseLocation,
      @NonNull CardView cardShop, @NonNull EditText etBankDetails,
      @NonNull EditText etDealerEmail, @NonNull EditText etDealerGst,
      @NonNull EditText etDealerMobile, @NonNull EditText etDealerName,
      @NonNull EditText etDealerPan, @NonNull EditText etDealerShopName,
      @NonNull EditText etDealerZip, @NonNull EditText etDistrict,
      @NonNull EditText etFarmerMobile, @NonNull EditText etFarmerName,
      @NonNull EditText etFertilizer, @NonNull EditText etInfo,
      @NonNull EditText etKeeperMobile, @NonNull EditText etKeeperName,
      @NonNull EditText etMajor, @NonNull EditText etMinor, @NonNull EditText etNote,
      @NonNull EditText etState, @NonNull EditText etTaluka, @NonNull EditText etTotalAcre,
      @NonNull EditText etVillage, @NonNull EditText etWaterResource,
      @NonNull ImageView ivShopImage, @NonNull ProgressBar pbAddShopp,
      @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroupForm,
      @NonNull RadioButton rbFormNo, @NonNull RadioButton rbFormYes,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull TextView shopDetails,
      @NonNull Spinner spnState, @NonNull SwitchCompat switchFarmerDealer,
      @NonNull Toolbar tbFarmer, @NonNull TextView tvCheck, @NonNull TextView tvFormCheck) {
    // Only assignments happen here: no view is configured or given listeners, so all such setup
    // rests with whoever holds the binding.
    this.rootView = rootView;
    this.btnAddDoctor = btnAddDoctor;
    this.btnChooseLocation = btnChooseLocation;
    this.cardShop = cardShop;
    this.etBankDetails = etBankDetails;
    this.etDealerEmail = etDealerEmail;
    this.etDealerGst = etDealerGst;
    this.etDealerMobile = etDealerMobile;
    this.etDealerName = etDealerName;
    this.etDealerPan = etDealerPan;
    this.etDealerShopName = etDealerShopName;
    this.etDealerZip = etDealerZip;
    this.etDistrict = etDistrict;
    this.etFarmerMobile = etFarmerMobile;
    this.etFarmerName = etFarmerName;
    this.etFertilizer = etFertilizer;
    this.etInfo = etInfo;
    this.etKeeperMobile = etKeeperMobile;
    this.etKeeperName = etKeeperName;
    this.etMajor = etMajor;
    this.etMinor = etMinor;
    this.etNote = etNote;
    this.etState = etState;
    this.etTaluka = etTaluka;
    this.etTotalAcre = etTotalAcre;
    this.etVillage = etVillage;
    this.etWaterResource = etWaterResource;
    this.ivShopImage = ivShopImage;
    this.pbAddShopp = pbAddShopp;
    this.radioGroup = radioGroup;
    this.radioGroupForm = radioGroupForm;
    this.rbFormNo = rbFormNo;
    this.rbFormYes = rbFormYes;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.shopDetails = shopDetails;
    this.spnState = spnState;
    this.switchFarmerDealer = switchFarmerDealer;
    this.tbFarmer = tbFarmer;
    this.tvCheck = tvCheck;
    this.tvFormCheck = tvFormCheck;
  }

  /**
   * Returns the same NestedScrollView on every call, the one passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is attached to nothing.
   */
  @NonNull
  public static ActivityEditFarmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFarmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root; with true it would
    // return the parent, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.activity_edit_farmer, parent, false);
    // Attaching happens only after inflation, so the parent sees one fully built child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything: rootView must already be the root of a tree that holds every id
   * below and has a NestedScrollView at the top.
   */
  @NonNull
  public static ActivityEditFarmerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run in field-name order, so if et_state and spn_state are both missing, the message
    // names et_state because it is checked first.
    missingId: {
      id = R.id.btn_add_doctor;
      // findChildViewById is generic, so a view of the wrong class under this id surfaces as a
      // ClassCastException on assignment to the typed local, not as a null.
      AppCompatButton btnAddDoctor = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDoctor == null) {
        break missingId;
      }

      id = R.id.btn_choose_location;
      AppCompatButton btnChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseLocation == null) {
        break missingId;
      }

      id = R.id.card_shop;
      CardView cardShop = ViewBindings.findChildViewById(rootView, id);
      if (cardShop == null) {
        break missingId;
      }

      id = R.id.et_bank_details;
      EditText etBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (etBankDetails == null) {
        break missingId;
      }

      id = R.id.et_dealer_email;
      EditText etDealerEmail = ViewBindings.findChildViewById(rootView, id);
      if (etDealerEmail == null) {
        break missingId;
      }

      id = R.id.et_dealer_gst;
      EditText etDealerGst = ViewBindings.findChildViewById(rootView, id);
      if (etDealerGst == null) {
        break missingId;
      }

      id = R.id.et_dealer_mobile;
      EditText etDealerMobile = ViewBindings.findChildViewById(rootView, id);
      if (etDealerMobile == null) {
        break missingId;
      }

      id = R.id.et_dealer_name;
      EditText etDealerName = ViewBindings.findChildViewById(rootView, id);
      if (etDealerName == null) {
        break missingId;
      }

      id = R.id.et_dealer_pan;
      EditText etDealerPan = ViewBindings.findChildViewById(rootView, id);
      if (etDealerPan == null) {
        break missingId;
      }

      id = R.id.et_dealer_shop_name;
      EditText etDealerShopName = ViewBindings.findChildViewById(rootView, id);
      if (etDealerShopName == null) {
        break missingId;
      }

      id = R.id.et_dealer_zip;
      EditText etDealerZip = ViewBindings.findChildViewById(rootView, id);
      if (etDealerZip == null) {
        break missingId;
      }

      id = R.id.et_district;
      EditText etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      // Each lookup searches the tree anew and runs only if the previous one succeeded, so a tree
      // missing only tv_form_check performs 39 successful searches before failing.
      id = R.id.et_farmer_mobile;
      EditText etFarmerMobile = ViewBindings.findChildViewById(rootView, id);
      if (etFarmerMobile == null) {
        break missingId;
      }

      id = R.id.et_farmer_name;
      EditText etFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (etFarmerName == null) {
        break missingId;
      }

      id = R.id.et_fertilizer;
      EditText etFertilizer = ViewBindings.findChildViewById(rootView, id);
      if (etFertilizer == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.et_keeper_mobile;
      EditText etKeeperMobile = ViewBindings.findChildViewById(rootView, id);
      if (etKeeperMobile == null) {
        break missingId;
      }

      id = R.id.et_keeper_name;
      EditText etKeeperName = ViewBindings.findChildViewById(rootView, id);
      if (etKeeperName == null) {
        break missingId;
      }

      id = R.id.et_major;
      EditText etMajor = ViewBindings.findChildViewById(rootView, id);
      if (etMajor == null) {
        break missingId;
      }

      id = R.id.et_minor;
      EditText etMinor = ViewBindings.findChildViewById(rootView, id);
      if (etMinor == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_taluka;
      EditText etTaluka = ViewBindings.findChildViewById(rootView, id);
      if (etTaluka == null) {
        break missingId;
      }

      id = R.id.et_total_acre;
      EditText etTotalAcre = ViewBindings.findChildViewById(rootView, id);
      if (etTotalAcre == null) {
        break missingId;
      }

      id = R.id.et_village;
      EditText etVillage = ViewBindings.findChildViewById(rootView, id);
      if (etVillage == null) {
        break missingId;
      }

      id = R.id.et_water_resource;
      EditText etWaterResource = ViewBindings.findChildViewById(rootView, id);
      if (etWaterResource == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      ImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.pb_add_shopp;
      ProgressBar pbAddShopp = ViewBindings.findChildViewById(rootView, id);
      if (pbAddShopp == null) {
        break missingId;
      }

      // Ids here mix forms such as radioGroup and rbForm_no; each R.id constant must match the
      // layout's id exactly as written.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroupForm;
      RadioGroup radioGroupForm = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupForm == null) {
        break missingId;
      }

      id = R.id.rbForm_no;
      RadioButton rbFormNo = ViewBindings.findChildViewById(rootView, id);
      if (rbFormNo == null) {
        break missingId;
      }

      id = R.id.rbForm_yes;
      RadioButton rbFormYes = ViewBindings.findChildViewById(rootView, id);
      if (rbFormYes == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.shop_details;
      TextView shopDetails = ViewBindings.findChildViewById(rootView, id);
      if (shopDetails == null) {
        break missingId;
      }

      // The Spinner is looked up like any other view, with no check on its adapter or selection,
      // so an empty spinner still binds.
      id = R.id.spn_state;
      Spinner spnState = ViewBindings.findChildViewById(rootView, id);
      if (spnState == null) {
        break missingId;
      }

      id = R.id.switch_farmer_dealer;
      SwitchCompat switchFarmerDealer = ViewBindings.findChildViewById(rootView, id);
      if (switchFarmerDealer == null) {
        break missingId;
      }

      id = R.id.tb_farmer;
      Toolbar tbFarmer = ViewBindings.findChildViewById(rootView, id);
      if (tbFarmer == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // Last of the 40 checks; passing it means every local is non-null, which is what lets the
      // constructor take them all as @NonNull.
      id = R.id.tvForm_check;
      TextView tvFormCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvFormCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView, even
      // after all 40 lookups have succeeded.
      return new ActivityEditFarmerBinding((NestedScrollView) rootView, btnAddDoctor,
          btnChooseLocation, cardShop, etBankDetails, etDealerEmail, etDealerGst, etDealerMobile,
          etDealerName, etDealerPan, etDealerShopName, etDealerZip, etDistrict, etFarmerMobile,
          etFarmerName, etFertilizer, etInfo, etKeeperMobile, etKeeperName, etMajor, etMinor,
          etNote, etState, etTaluka, etTotalAcre, etVillage, etWaterResource, ivShopImage,
          pbAddShopp, radioGroup, radioGroupForm, rbFormNo, rbFormYes, rbNo, rbYes, shopDetails,
          spnState, switchFarmerDealer, tbFarmer, tvCheck, tvFormCheck);
    }
    // getResourceName gives the full name for the id left by the break, so a missing tv_check
    // yields a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
