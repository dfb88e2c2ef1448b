/*
 * Holds a typed reference to each of the 52 views in the activity_add_doctor layout, plus its
 * NestedScrollView root. Callers start with one of the inflate methods: each builds the view tree
 * and passes its root to bind, or they call bind on a tree that already exists. bind looks up
 * every child by id in a fixed order. It then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. Every field is final and set once,
 * so a binding always points at the same tree it was built from.
 */
package com.example.boringproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets generic code that only knows the interface reach the root through
 * getRoot, while the public fields give typed access without findViewById calls.
 */
public final class ActivityAddDoctorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its NestedScrollView type is guaranteed by the
   * cast in bind, not by the lookups.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnAddDoctor;

  @NonNull
  public final AppCompatButton btnChooseLocation;

  @NonNull
  public final CardView cardShop;

  /**
   * This field is the edit field itself, so getText() reads it directly. The et-prefixed fields
   * mix this type with TextInputLayout, so check a field's declared type before reading text from
   * it.
   */
  @NonNull
  public final TextInputEditText etAllotedArea;

  /**
   * A TextInputLayout, not an edit field. Its text sits in the inner edit view returned by
   * getEditText(), so reading or writing text goes one level deeper than for etAllotedArea or
   * etCountry.
   */
  @NonNull
  public final TextInputLayout etBankDetails;

  @NonNull
  public final TextInputEditText etCountry;

  @NonNull
  public final TextInputLayout etDealerEmail;

  @NonNull
  public final TextInputLayout etDealerGst;

  @NonNull
  public final TextInputLayout etDealerMobile;

  @NonNull
  public final TextInputLayout etDealerName;

  @NonNull
  public final TextInputLayout etDealerPan;

  @NonNull
  public final TextInputLayout etDealerShopName;

  @NonNull
  public final TextInputEditText etDistCode;

  @NonNull
  public final TextInputEditText etDistrict;

  @NonNull
  public final TextInputEditText etDivision;

  @NonNull
  public final TextInputLayout etFarmerMobile;

  @NonNull
  public final TextInputLayout etFarmerName;

  @NonNull
  public final TextInputLayout etFertilizer;

  @NonNull
  public final TextInputLayout etInfo;

  @NonNull
  public final TextInputLayout etKeeperMobile;

  @NonNull
  public final TextInputLayout etKeeperName;

  @NonNull
  public final TextInputLayout etMajor;

  @NonNull
  public final TextInputLayout etMinor;

  @NonNull
  public final TextInputLayout etNote;

  @NonNull
  public final TextInputEditText etTehsil;

  @NonNull
  public final TextInputLayout etTotalAcre;

  @NonNull
  public final TextInputLayout etVillage;

  @NonNull
  public final ImageView ivShopImage;

  /**
   * These six layout-prefixed fields are TextInputLayout references, held separately from the
   * TextInputEditText fields above. No link between any wrapper and any edit field is kept here;
   * that pairing exists only in the layout tree.
   */
  @NonNull
  public final TextInputLayout layoutArea;

  @NonNull
  public final TextInputLayout layoutCountry;

  @NonNull
  public final TextInputLayout layoutDistcode;

  @NonNull
  public final TextInputLayout layoutDistrict;

  @NonNull
  public final TextInputLayout layoutDivision;

  @NonNull
  public final TextInputLayout layoutTehsil;

  /**
   * Only the reference is held; whether the bar starts visible is decided by the layout, and this
   * class never changes it.
   */
  @NonNull
  public final ProgressBar pbAddShopp;

  /**
   * Both groups and all four radio buttons are stored as independent fields. Which buttons belong
   * to which group is defined by the layout, so the checked id must be compared against R.id
   * values such as R.id.rb_yes.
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

  /**
   * No adapter, selection or listener is attached to any of the five spinners here; the caller
   * must wire each one after binding.
   */
  @NonNull
  public final Spinner spnFirmType;

  @NonNull
  public final Spinner spnMainCrop;

  @NonNull
  public final Spinner spnOtherCrop;

  @NonNull
  public final Spinner spnState;

  @NonNull
  public final Spinner spnWater;

  @NonNull
  public final SwitchCompat switchFarmerDealer;

  /**
   * This is the androidx.appcompat Toolbar, which matches the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar tbFarmer;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvFormCheck;

  @NonNull
  public final TextView txtAddress;

  private ActivityAddDoctorBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnAddDoctor, @NonNull AppCompatButton btnChooseLocation,
      @NonNull CardView cardShop, @NonNull TextInputEditText etAllotedArea,
      @NonNull TextInputLayout etBankDetails, @NonNull TextInputEditText etCountry,
      @NonNull TextInputLayout etDealerEmail, @NonNull TextInputLayout etDealerGst,
      @NonNull TextInputLayout etDealerMobile, @NonNull TextInputLayout etDealerName,
      @NonNull TextInputLayout etDealerPan, @NonNull TextInputLayout etDealerShopName,
      @NonNull TextInputEditText etDistCode, @NonNull TextInputEditText etDistrict,
      @NonNull TextInputEditText etDivision, @NonNull TextInputLayout etFarmerMobile,
      @NonNull TextInputLayout etFarmerName, @NonNull TextInputLayout etFertilizer,
      @NonNull TextInputLayout etInfo, @NonNull TextInputLayout etKeeperMobile,
      @NonNull TextInputLayout etKeeperName, @NonNull TextInputLayout etMajor,
      @NonNull TextInputLayout etMinor, @NonNull TextInputLayout etNote,
      @NonNull TextInputEditText etTehsil, @NonNull TextInputLayout etTotalAcre,
      @NonNull TextInputLayout etVillage, @NonNull ImageView ivShopImage,
      @NonNull TextInputLayout layoutArea, @NonNull TextInputLayout layoutCountry,
      @NonNull TextInputLayout layoutDistcode, @NonNull TextInputLayout layoutDistrict,
      @NonNull TextInputLayout layoutDivision, @NonNull TextInputLayout layoutTehsil,
      @NonNull ProgressBar pbAddShopp, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup radioGroupForm, @NonNull RadioButton rbFormNo,
      @NonNull RadioButton rbFormYes, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull TextView shopDetails, @NonNull Spinner spnFirmType, @NonNull Spinner spnMainCrop,
      @NonNull Spinner spnOtherCrop, @NonNull Spinner spnState, @NonNull Spinner spnWater,
      @NonNull SwitchCompat switchFarmerDealer, @NonNull Toolbar tbFarmer, @NonNull TextView tvCheck,
      @NonNull TextView tvFormCheck, @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.btnAddDoctor = btnAddDoctor;
    this.btnChooseLocation = btnChooseLocation;
    this.cardShop = cardShop;
    this.etAllotedArea = etAllotedArea;
    this.etBankDetails = etBankDetails;
    this.etCountry = etCountry;
    this.etDealerEmail = etDealerEmail;
    this.etDealerGst = etDealerGst;
    this.etDealerMobile = etDealerMobile;
    this.etDealerName = etDealerName;
    this.etDealerPan = etDealerPan;
    this.etDealerShopName = etDealerShopName;
    this.etDistCode = etDistCode;
    this.etDistrict = etDistrict;
    this.etDivision = etDivision;
    this.etFarmerMobile = etFarmerMobile;
    this.etFarmerName = etFarmerName;
    this.etFertilizer = etFertilizer;
    this.etInfo = etInfo;
    this.etKeeperMobile = etKeeperMobile;
    this.etKeeperName = etKeeperName;
    this.etMajor = etMajor;
    this.etMinor = etMinor;
    this.etNote = etNote;
    this.etTehsil = etTehsil;
    this.etTotalAcre = etTotalAcre;
    this.etVillage = etVillage;
    this.ivShopImage = ivShopImage;
    this.layoutArea = layoutArea;
    this.layoutCountry = layoutCountry;
    this.layoutDistcode = layoutDistcode;
    this.layoutDistrict = layoutDistrict;
    this.layoutDivision = layoutDivision;
    this.layoutTehsil = layoutTehsil;
    this.pbAddShopp = pbAddShopp;
    this.radioGroup = radioGroup;
    this.radioGroupForm = radioGroupForm;
    this.rbFormNo = rbFormNo;
    this.rbFormYes = rbFormYes;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.shopDetails = shopDetails;
    this.spnFirmType = spnFirmType;
    this.spnMainCrop = spnMainCrop;
    this.spnOtherCrop = spnOtherCrop;
    this.spnState = spnState;
    this.spnWater = spnWater;
    this.switchFarmerDealer = switchFarmerDealer;
    this.tbFarmer = tbFarmer;
    this.tvCheck = tvCheck;
    this.tvFormCheck = tvFormCheck;
    this.txtAddress = txtAddress;
  }

  /**
   * Returns the narrower NestedScrollView type rather than View, so it can go straight to
   * setContentView or be scrolled without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no LayoutParams from a container. This
   * suits an activity that then calls setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityAddDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly. With attachToParent false, parent may be null and is only used while
   * inflating.
   */
  @NonNull
  public static ActivityAddDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to that parent without
    // adding the view. Attaching is done separately below so both branches return the same root.
    View root = inflater.inflate(R.layout.activity_add_doctor, parent, false);
    if (attachToParent) {
      // With a null parent this throws NullPointerException before any binding is made.
      parent.addView(root);
    }
    // Binding runs after the attach, so if a lookup fails, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all 52 ids and which is itself a NestedScrollView.
   * Passing a different root type fails at the cast when the binding is built, not during the
   * lookups.
   */
  @NonNull
  public static ActivityAddDoctorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // The lookups run in a fixed order, and the first null breaks out of this block, skipping the
    // constructor call. Later views are never searched, so only one id is reported even if several
    // are absent. For example, if both et_note and tv_check are gone, the error names et_note,
    // because it is checked first.
    missingId: {
      // id is reassigned before each lookup so that, at any break, it holds exactly the id that
      // just failed.
      id = R.id.btn_add_doctor;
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

      // Layout ids here mix camelCase and snake_case. A renamed id in the XML must match the R.id
      // name used in this lookup, or the lookup returns null and bind throws.
      id = R.id.etAllotedArea;
      TextInputEditText etAllotedArea = ViewBindings.findChildViewById(rootView, id);
      if (etAllotedArea == null) {
        break missingId;
      }

      id = R.id.et_bank_details;
      TextInputLayout etBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (etBankDetails == null) {
        break missingId;
      }

      id = R.id.etCountry;
      TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_dealer_email;
      TextInputLayout etDealerEmail = ViewBindings.findChildViewById(rootView, id);
      if (etDealerEmail == null) {
        break missingId;
      }

      id = R.id.et_dealer_gst;
      TextInputLayout etDealerGst = ViewBindings.findChildViewById(rootView, id);
      if (etDealerGst == null) {
        break missingId;
      }

      id = R.id.et_dealer_mobile;
      TextInputLayout etDealerMobile = ViewBindings.findChildViewById(rootView, id);
      if (etDealerMobile == null) {
        break missingId;
      }

      id = R.id.et_dealer_name;
      TextInputLayout etDealerName = ViewBindings.findChildViewById(rootView, id);
      if (etDealerName == null) {
        break missingId;
      }

      id = R.id.et_dealer_pan;
      TextInputLayout etDealerPan = ViewBindings.findChildViewById(rootView, id);
      if (etDealerPan == null) {
        break missingId;
      }

      id = R.id.et_dealer_shop_name;
      TextInputLayout etDealerShopName = ViewBindings.findChildViewById(rootView, id);
      if (etDealerShopName == null) {
        break missingId;
      }

      id = R.id.etDistCode;
      TextInputEditText etDistCode = ViewBindings.findChildViewById(rootView, id);
      if (etDistCode == null) {
        break missingId;
      }

      id = R.id.etDistrict;
      TextInputEditText etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.etDivision;
      TextInputEditText etDivision = ViewBindings.findChildViewById(rootView, id);
      if (etDivision == null) {
        break missingId;
      }

      id = R.id.et_farmer_mobile;
      TextInputLayout etFarmerMobile = ViewBindings.findChildViewById(rootView, id);
      if (etFarmerMobile == null) {
        break missingId;
      }

      id = R.id.et_farmer_name;
      TextInputLayout etFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (etFarmerName == null) {
        break missingId;
      }

      id = R.id.et_fertilizer;
      TextInputLayout etFertilizer = ViewBindings.findChildViewById(rootView, id);
      if (etFertilizer == null) {
        break missingId;
      }

      id = R.id.et_info;
      TextInputLayout etInfo = ViewBindings.findChildViewById(rootView, id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.et_keeper_mobile;
      TextInputLayout etKeeperMobile = ViewBindings.findChildViewById(rootView, id);
      if (etKeeperMobile == null) {
        break missingId;
      }

      id = R.id.et_keeper_name;
      TextInputLayout etKeeperName = ViewBindings.findChildViewById(rootView, id);
      if (etKeeperName == null) {
        break missingId;
      }

      id = R.id.et_major;
      TextInputLayout etMajor = ViewBindings.findChildViewById(rootView, id);
      if (etMajor == null) {
        break missingId;
      }

      id = R.id.et_minor;
      TextInputLayout etMinor = ViewBindings.findChildViewById(rootView, id);
      if (etMinor == null) {
        break missingId;
      }

      id = R.id.et_note;
      TextInputLayout etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.etTehsil;
      TextInputEditText etTehsil = ViewBindings.findChildViewById(rootView, id);
      if (etTehsil == null) {
        break missingId;
      }

      id = R.id.et_total_acre;
      TextInputLayout etTotalAcre = ViewBindings.findChildViewById(rootView, id);
      if (etTotalAcre == null) {
        break missingId;
      }

      id = R.id.et_village;
      TextInputLayout etVillage = ViewBindings.findChildViewById(rootView, id);
      if (etVillage == null) {
        break missingId;
      }

      // A null here means no view with this id exists under rootView. A view with the id but a
      // different class would instead fail when assigned to the typed local.
      id = R.id.iv_shop_image;
      ImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.layoutArea;
      TextInputLayout layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.layoutCountry;
      TextInputLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layoutDistcode;
      TextInputLayout layoutDistcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistcode == null) {
        break missingId;
      }

      id = R.id.layoutDistrict;
      TextInputLayout layoutDistrict = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistrict == null) {
        break missingId;
      }

      id = R.id.layoutDivision;
      TextInputLayout layoutDivision = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivision == null) {
        break missingId;
      }

      id = R.id.layoutTehsil;
      TextInputLayout layoutTehsil = ViewBindings.findChildViewById(rootView, id);
      if (layoutTehsil == null) {
        break missingId;
      }

      // The field name drops underscores and capitalizes: pb_add_shopp becomes pbAddShopp. The
      // field name alone therefore does not give the exact id spelling.
      id = R.id.pb_add_shopp;
      ProgressBar pbAddShopp = ViewBindings.findChildViewById(rootView, id);
      if (pbAddShopp == null) {
        break missingId;
      }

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

      // Likewise rbForm_no maps to rbFormNo and tvForm_check to tvFormCheck. Search for the R.id
      // name, not the field, when tracing a view back to the layout.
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

      id = R.id.spnFirmType;
      Spinner spnFirmType = ViewBindings.findChildViewById(rootView, id);
      if (spnFirmType == null) {
        break missingId;
      }

      id = R.id.spn_main_crop;
      Spinner spnMainCrop = ViewBindings.findChildViewById(rootView, id);
      if (spnMainCrop == null) {
        break missingId;
      }

      id = R.id.spn_other_crop;
      Spinner spnOtherCrop = ViewBindings.findChildViewById(rootView, id);
      if (spnOtherCrop == null) {
        break missingId;
      }

      id = R.id.spn_state;
      Spinner spnState = ViewBindings.findChildViewById(rootView, id);
      if (spnState == null) {
        break missingId;
      }

      id = R.id.spn_water;
      Spinner spnWater = ViewBindings.findChildViewById(rootView, id);
      if (spnWater == null) {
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

      id = R.id.tvForm_check;
      TextView tvFormCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvFormCheck == null) {
        break missingId;
      }

      // This is the last lookup; getting past this check means all 52 views were found and the
      // constructor can run.
      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several neighbours share
      // a type, such as the many TextInputLayout values, so a swap would still compile but bind
      // the wrong views. The cast throws ClassCastException if the root is not a NestedScrollView.
      return new ActivityAddDoctorBinding((NestedScrollView) rootView, btnAddDoctor,
          btnChooseLocation, cardShop, etAllotedArea, etBankDetails, etCountry, etDealerEmail,
          etDealerGst, etDealerMobile, etDealerName, etDealerPan, etDealerShopName, etDistCode,
          etDistrict, etDivision, etFarmerMobile, etFarmerName, etFertilizer, etInfo,
          etKeeperMobile, etKeeperName, etMajor, etMinor, etNote, etTehsil, etTotalAcre, etVillage,
          ivShopImage, layoutArea, layoutCountry, layoutDistcode, layoutDistrict, layoutDivision,
          layoutTehsil, pbAddShopp, radioGroup, radioGroupForm, rbFormNo, rbFormYes, rbNo, rbYes,
          shopDetails, spnFirmType, spnMainCrop, spnOtherCrop, spnState, spnWater, switchFarmerDealer,
          tbFarmer, tvCheck, tvFormCheck, txtAddress);
    }
    // Reached only through a break, so id holds the failed lookup. getResourceName returns the
    // full package:type/entry form; for example, a failed tb_farmer lookup gives a message ending
    // in :id/tb_farmer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can ever hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
