/*
 * Shows a paged tutorial before a capture step. onCreate reads the capture intent, the
 * manual-capture flag, the call type and the flow from the launching intent. It then builds
 * tutorial pages for the intent's document type from resources and publishes them to the view
 * model's tutorialContent, which this activity observes. Under manual capture, some document types
 * lose their last page. onResume runs its one-time block only on the first resume.
 */
package co.galtalor.sdk.core.tutorial.presentation;

import kotlin.jvm.internal.Intrinsics;

import app.flow.CallType;
import app.flow.DocumentFlow;

import app.model.DocumentType;

import pager.TutorialPageCallback;

import lambdas.ViewActionLambda;

import holders.TutorialResources;


import app.integrity.IntentExtraReader;
import app.documents.BaseActivity;
import app.documents.DocumentFlows;
import app.documents.DocumentTypeMapping;
import app.documents.DocumentViewModel;
import documents.EventType;
import documents.EventSource;
import documents.ManualCaptureSwitch;
import app.documents.SdkGlobals;
import documents.TutorialBinding;
import app.documents.TutorialBindingInflater;
import app.documents.DocumentTypeMappings;
import app.documents.TutorialData;
import documents.TutorialMode;
import app.documents.TutorialPageData;
import documents.TutorialRepository;
import observers.ObserverAdapter;
import app.provider.ProviderLambda;

import results.ResultCallback;

import p5.h_2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.datastore.preferences.protobuf.q_2;
import androidx.fragment.app.O_2;
import androidx.fragment.app.T_2;
import androidx.lifecycle.E_2;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;

public final class TutorialActivity extends BaseActivity {
   public static final int DEFAULT_VALUE;
   /** The companion value under the name UploadClickListener reads. */
   public static final int DEFAULT_CODE = 0;
   /**
    * Every access goes through a() and a cast to DocumentViewModel; the provider given in the
    * constructor is what yields the view model.
    */
   public final h_2 viewModelLazy;
   public int currentPage;

   /**
    * Starts true so that onResume's block runs on the first resume only; a recreated activity is a
    * new instance and starts true again.
    */
   public boolean firstResume;
   /**
    * Registered in the constructor because AndroidX requires result launchers to be registered
    * before the activity reaches the created state.
    */
   public final ActivityResultLauncher resultLauncher;
   /**
    * Stays null unless the flow extra holds a position other than -1.
    */
   public DocumentFlow flow;
   /**
    * Stays null unless the call_type extra holds a position other than -1; onResume checks it for
    * null.
    */
   public CallType callType;
   /**
    * Set in onCreate; it is non-null only for the liveness pairing tested there.
    */
   public TutorialMode tutorial;
   /**
    * Left null when the launching intent lacks the capture_intent extra.
    */
   public Intent captureIntent;
   public boolean isManualCapture;

   static {
      DEFAULT_VALUE = 0;
   }

   public TutorialActivity() {
      super(TutorialBindingInflater.INSTANCE);
      this.firstResume = true;
      ActivityResultLauncher launcher = this.registerForActivityResult(new T_2(4), new ResultCallback(this));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
      this.resultLauncher = launcher;
      ProviderLambda viewModelProvider = new ProviderLambda(4, this);
      this.viewModelLazy = new h_2(viewModelProvider);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      initLayout();
      initComponents();
      // Without the extra, the activity logs and calls finish(), which does not end this method.
      // The remaining setup still runs, with captureIntent left null.
      if (getIntent().getExtras() != null && getIntent().hasExtra("capture_intent")) {
         Intent intent = getIntent();
         Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
         Intent extraIntent = IntentExtraReader.read(intent, "capture_intent", Intent.class);
         // If the key exists but no Intent can be read, an empty Intent is used instead, so
         // captureIntent is non-null whenever the key is present.
         captureIntent = extraIntent == null ? new Intent() : extraIntent;
      } else {
         Log.e(String.valueOf(Reflection.getOrCreateKotlinClass(TutorialActivity.class).getSimpleName()), "Capture intent not found.");
         finish();
      }
      if (getIntent().getExtras() != null && getIntent().hasExtra("is_manual_capture")) {
         // Without the extra, isManualCapture keeps its false default; the flag later picks manual
         // pages and decides whether the last page is trimmed.
         this.isManualCapture = getIntent().getBooleanExtra("is_manual_capture", false);
      }
      if (getIntent().getExtras() != null && getIntent().hasExtra("call_type")) {
         // The extra is a position in CallType.ENTRIES; for example, 2 gives ENTRIES.get(2). A
         // value of -1, which is also the default when the value is missing, leaves callType
         // unchanged.
         int callTypeIndex = getIntent().getIntExtra("call_type", -1);
         if (callTypeIndex != -1) {
            callType = CallType.ENTRIES.get(callTypeIndex);
         }
      }
      if (getIntent().getExtras() != null && getIntent().hasExtra("flow")) {
         int flowIndex = getIntent().getIntExtra("flow", -1);
         if (flowIndex != -1) {
            // Same scheme as call_type, indexing DocumentFlows.ENTRIES and casting the entry to
            // DocumentFlow.
            flow = (DocumentFlow) DocumentFlows.ENTRIES.get(flowIndex);
         }
      }
      getOnBackPressedDispatcher().addCallback(this, new O_2(this, 1));
      Intent intent = getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
      DocumentType documentType = DocumentTypeMapping.readDocumentType(intent);
      // Only the LIVENESS flow combined with LIVENESS_FRAME_SERIOUS yields TutorialMode.TUTORIAL.
      // Any other pair, or a null flow, leaves tutorial null, and onResume then skips its inner
      // block.
      tutorial = flow == DocumentFlow.LIVENESS && documentType == DocumentType.LIVENESS_FRAME_SERIOUS ? TutorialMode.TUTORIAL : null;
      h_2 lazyViewModel = this.viewModelLazy;
      // The observer is attached, with this activity as owner, before the page data is built and
      // published at the end of this method.
      E_2 content = ((DocumentViewModel) lazyViewModel.a()).tutorialContent;
      ViewActionLambda onContent = new ViewActionLambda(4, this);
      content.e(this, new ObserverAdapter(10, onContent));
      TutorialBinding binding = (TutorialBinding) getBinding();
      TutorialPageCallback pageCallback = new TutorialPageCallback(this);
      ((ArrayList) binding.viewPager.g.b).add(pageCallback);
      DocumentViewModel viewModel = (DocumentViewModel) lazyViewModel.a();
      boolean manualCapture = this.isManualCapture;
      Intrinsics.checkNotNullParameter(documentType, "docType");
      // The repository is cast to TutorialRepository; its resourceHolder supplies both the
      // Resources used for every string below and findManualPage.
      TutorialRepository repository = (TutorialRepository) viewModel.repository;
      TutorialResources resourceHolder = repository.resourceHolder;
      // The switch map turns the enum ordinal into a case number; a document type with no case
      // number here, such as one mapped to 0, falls to default.
      int caseIndex = DocumentTypeMappings.$SwitchMap$app$model$DocumentType[documentType.ordinal()];
      Resources resources = resourceHolder.resources;
      TutorialData data;
      switch (caseIndex) {
         // Three pages, each built from a title string and a second resource id given to q_2.k
         // along with the Resources; only the first page passes true as the last argument.
         case 1:
            {
               String title = resources.getString(2131820683);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               TutorialPageData[] pages = new TutorialPageData[3];
               String title1 = resources.getString(2131820678);
               String text1 = q_2.k(title1, "getString(...)", resources, 2131820677, "getString(...)");
               pages[0] = new TutorialPageData(2131165374, title1, text1, true);
               String title2 = resources.getString(2131820680);
               String text2 = q_2.k(title2, "getString(...)", resources, 2131820679, "getString(...)");
               pages[1] = new TutorialPageData(2131165373, title2, text2, false);
               String title3 = resources.getString(2131820682);
               String text3 = q_2.k(title3, "getString(...)", resources, 2131820681, "getString(...)");
               pages[2] = new TutorialPageData(2131165375, title3, text3, false);
               List list = CollectionsKt.listOf(pages);
               data = new TutorialData(list, title);
               break;
            }
         // Same three-page shape as case 1, except that the first two pages both pass true as the
         // last argument.
         case 2:
            {
               String title = resources.getString(2131820690);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               TutorialPageData[] pages = new TutorialPageData[3];
               String title1 = resources.getString(2131820685);
               String text1 = q_2.k(title1, "getString(...)", resources, 2131820684, "getString(...)");
               pages[0] = new TutorialPageData(2131165389, title1, text1, true);
               String title2 = resources.getString(2131820687);
               String text2 = q_2.k(title2, "getString(...)", resources, 2131820686, "getString(...)");
               pages[1] = new TutorialPageData(2131165388, title2, text2, true);
               String title3 = resources.getString(2131820689);
               String text3 = q_2.k(title3, "getString(...)", resources, 2131820688, "getString(...)");
               pages[2] = new TutorialPageData(2131165376, title3, text3, false);
               List list = CollectionsKt.listOf(pages);
               data = new TutorialData(list, title);
               break;
            }
         // Same three-page shape as case 1, with its own resource ids.
         case 3:
            {
               String title = resources.getString(2131820742);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               TutorialPageData[] pages = new TutorialPageData[3];
               String title1 = resources.getString(2131820737);
               String text1 = q_2.k(title1, "getString(...)", resources, 2131820736, "getString(...)");
               pages[0] = new TutorialPageData(2131165392, title1, text1, true);
               String title2 = resources.getString(2131820739);
               String text2 = q_2.k(title2, "getString(...)", resources, 2131820738, "getString(...)");
               pages[1] = new TutorialPageData(2131165393, title2, text2, false);
               String title3 = resources.getString(2131820741);
               String text3 = q_2.k(title3, "getString(...)", resources, 2131820740, "getString(...)");
               pages[2] = new TutorialPageData(2131165394, title3, text3, false);
               List list = CollectionsKt.listOf(pages);
               data = new TutorialData(list, title);
               break;
            }
         // Single-page tutorial. findManualPage is asked first, with the page's id and the manual
         // flag, and a page built with the same id replaces a null answer, so the page id is the
         // same either way.
         case 4:
            {
               String title = resources.getString(2131820735);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               TutorialPageData page = resourceHolder.findManualPage(2131165391, manualCapture);
               if (page == null) {
                  String title1 = resources.getString(2131820734);
                  String text1 = q_2.k(title1, "getString(...)", resources, 2131820733, "getString(...)");
                  page = new TutorialPageData(2131165391, title1, text1, true);
               }
               List list = CollectionsKt.listOf(page);
               data = new TutorialData(list, title);
               break;
            }
         // Three pages, all passing false as the last argument, unlike the other three-page cases.
         case 5:
            {
               String title = resources.getString(2131820719);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               TutorialPageData[] pages = new TutorialPageData[3];
               String title1 = resources.getString(2131820714);
               String text1 = q_2.k(title1, "getString(...)", resources, 2131820713, "getString(...)");
               pages[0] = new TutorialPageData(2131165382, title1, text1, false);
               String title2 = resources.getString(2131820716);
               String text2 = q_2.k(title2, "getString(...)", resources, 2131820715, "getString(...)");
               pages[1] = new TutorialPageData(2131165383, title2, text2, false);
               String title3 = resources.getString(2131820718);
               String text3 = q_2.k(title3, "getString(...)", resources, 2131820717, "getString(...)");
               pages[2] = new TutorialPageData(2131165381, title3, text3, false);
               List list = CollectionsKt.listOf(pages);
               data = new TutorialData(list, title);
               break;
            }
         // Same three-page shape as case 1, with true only on the first page.
         case 6:
            {
               String title = resources.getString(2131820752);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               TutorialPageData[] pages = new TutorialPageData[3];
               String title1 = resources.getString(2131820747);
               String text1 = q_2.k(title1, "getString(...)", resources, 2131820746, "getString(...)");
               pages[0] = new TutorialPageData(2131165396, title1, text1, true);
               String title2 = resources.getString(2131820749);
               String text2 = q_2.k(title2, "getString(...)", resources, 2131820748, "getString(...)");
               pages[1] = new TutorialPageData(2131165397, title2, text2, false);
               String title3 = resources.getString(2131820751);
               String text3 = q_2.k(title3, "getString(...)", resources, 2131820750, "getString(...)");
               pages[2] = new TutorialPageData(2131165398, title3, text3, false);
               List list = CollectionsKt.listOf(pages);
               data = new TutorialData(list, title);
               break;
            }
         // Same single-page pattern as case 4; the fallback page is built only when findManualPage
         // returns null.
         case 7:
            {
               String title = resources.getString(2131820745);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               TutorialPageData page = resourceHolder.findManualPage(2131165395, manualCapture);
               if (page == null) {
                  String title1 = resources.getString(2131820744);
                  String text1 = q_2.k(title1, "getString(...)", resources, 2131820743, "getString(...)");
                  page = new TutorialPageData(2131165395, title1, text1, true);
               }
               List list = CollectionsKt.listOf(page);
               data = new TutorialData(list, title);
               break;
            }
         // Three-page layout matching case 1.
         case 8:
            {
               String title = resources.getString(2131820700);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               TutorialPageData[] pages = new TutorialPageData[3];
               String title1 = resources.getString(2131820695);
               String text1 = q_2.k(title1, "getString(...)", resources, 2131820694, "getString(...)");
               pages[0] = new TutorialPageData(2131165378, title1, text1, true);
               String title2 = resources.getString(2131820697);
               String text2 = q_2.k(title2, "getString(...)", resources, 2131820696, "getString(...)");
               pages[1] = new TutorialPageData(2131165379, title2, text2, false);
               String title3 = resources.getString(2131820699);
               String text3 = q_2.k(title3, "getString(...)", resources, 2131820698, "getString(...)");
               pages[2] = new TutorialPageData(2131165380, title3, text3, false);
               List list = CollectionsKt.listOf(pages);
               data = new TutorialData(list, title);
               break;
            }
         // Single page, as in case 4: lookup first, with a fallback built on null.
         case 9:
            {
               String title = resources.getString(2131820693);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               TutorialPageData page = resourceHolder.findManualPage(2131165377, manualCapture);
               if (page == null) {
                  String title1 = resources.getString(2131820692);
                  String text1 = q_2.k(title1, "getString(...)", resources, 2131820691, "getString(...)");
                  page = new TutorialPageData(2131165377, title1, text1, true);
               }
               List list = CollectionsKt.listOf(page);
               data = new TutorialData(list, title);
               break;
            }
         // Three pages; true again only on the first.
         case 10:
            {
               String title = resources.getString(2131820676);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               TutorialPageData[] pages = new TutorialPageData[3];
               String title1 = resources.getString(2131820671);
               String text1 = q_2.k(title1, "getString(...)", resources, 2131820670, "getString(...)");
               pages[0] = new TutorialPageData(2131165362, title1, text1, true);
               String title2 = resources.getString(2131820673);
               String text2 = q_2.k(title2, "getString(...)", resources, 2131820672, "getString(...)");
               pages[1] = new TutorialPageData(2131165363, title2, text2, false);
               String title3 = resources.getString(2131820675);
               String text3 = q_2.k(title3, "getString(...)", resources, 2131820674, "getString(...)");
               pages[2] = new TutorialPageData(2131165364, title3, text3, false);
               List list = CollectionsKt.listOf(pages);
               data = new TutorialData(list, title);
               break;
            }
         // Last single-page case; the lookup and the fallback share one id, as in case 4.
         case 11:
            {
               String title = resources.getString(2131820669);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               TutorialPageData page = resourceHolder.findManualPage(2131165361, manualCapture);
               if (page == null) {
                  String title1 = resources.getString(2131820668);
                  String text1 = q_2.k(title1, "getString(...)", resources, 2131820667, "getString(...)");
                  page = new TutorialPageData(2131165361, title1, text1, true);
               }
               List list = CollectionsKt.listOf(page);
               data = new TutorialData(list, title);
               break;
            }
         default:
            {
               EmptyList empty = EmptyList.INSTANCE;
               // Unhandled document types publish an empty page list with an empty title rather
               // than failing.
               data = new TutorialData(empty, "");
               break;
            }
      }
      E_2 target = viewModel.tutorialContent;
      // The trim applies only when manual capture was requested. Which document types qualify is
      // decided by ManualCaptureSwitch, a separate map whose case numbers are unrelated to those
      // of the content switch above.
      if (manualCapture) {
         // Manual capture drops the last tutorial page for these document types.
         switch (ManualCaptureSwitch.$SwitchMap$doctype$DocumentType[documentType.ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
               {
                  List allPages = data.pages;
                  // Keeps every page but the last: three pages leave indices 0 and 1, a single
                  // page leaves an empty list, and an empty list would make subList(0, -1) throw.
                  List list = allPages.subList(0, allPages.size() - 1);
                  String title = data.title;
                  // A new TutorialData carries the trimmed pages with the original title.
                  target.g(new TutorialData(list, title));
                  // Returning here keeps the untrimmed data from also being published below, so
                  // each onCreate publishes exactly once.
                  return;
               }
            default:
               break;
         }
      }
      // Publishes the full page list when no trim applied.
      target.g(data);
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      if (item.getItemId() == android.R.id.home) {
         getOnBackPressedDispatcher().onBackPressed();
         return true;
      }
      return false;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // tutorial and callType must both be non-null for the inner block to be entered, and either
      // can be left null by onCreate.
      if (firstResume) {
         TutorialMode tutorial = this.tutorial;
         CallType callType = this.callType;
         if (tutorial != null && callType != null) {
            CoroutineContext dispatcher = SdkGlobals.dispatcher;
            EventType[] kinds = EventType.values();
            EventSource[] sources = EventSource.values();
         }
         // Cleared whether or not the inner block ran, so later resumes skip it.
         firstResume = false;
      }
   }
}
