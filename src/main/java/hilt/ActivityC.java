package hilt;

import com.brivitra.mobile.aaf.charging.activity.BleTextActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.BoostEcoActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.ChargeRecordActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.ChargeSnAddActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.ChargerChange4GActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.ChargerDetailActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.ChargerInfoActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.ChargerNetworkManagerActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.ChargerNetworkSetupActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.ChargerSettingActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.DelayChargeActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.EnergyModeActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.ErrorInfoListActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.FirmwareUpgradeActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.HorizontalChartActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.InstallationOptionsActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.LoadBalancingActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.MainActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.MeterConfigActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.MeterSnAddActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.ModelSettingActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.OCPPActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.RFIDCardAddActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.RFIDCardManagerActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.RFIDResultActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.SharerManagerActivityInjector;
import com.brivitra.mobile.aaf.charging.activity.SplashActivityInjector;
import com.brivitra.mobile.aaf.user.activity.AccountAndSecurityActivityInjector;
import com.brivitra.mobile.aaf.user.activity.AppFeedbackActivityInjector;
import com.brivitra.mobile.aaf.user.activity.CancelAccountActivityInjector;
import com.brivitra.mobile.aaf.user.activity.ChangePasswordActivityInjector;
import com.brivitra.mobile.aaf.user.activity.CreatePwdActivityInjector;
import com.brivitra.mobile.aaf.user.activity.DownloadActivityInjector;
import com.brivitra.mobile.aaf.user.activity.EditProfileActivityInjector;
import com.brivitra.mobile.aaf.user.activity.ForgetPasswordActivityInjector;
import com.brivitra.mobile.aaf.user.activity.LoginActivityInjector;
import com.brivitra.mobile.aaf.user.activity.ModifyEmailActivityInjector;
import com.brivitra.mobile.aaf.user.activity.ModifyEmailSuccessActivityInjector;
import com.brivitra.mobile.aaf.user.activity.ModifyPhoneActivityInjector;
import com.brivitra.mobile.aaf.user.activity.ModifyPhoneSuccessActivityInjector;
import com.brivitra.mobile.aaf.user.activity.NotificationConfigActivityInjector;
import com.brivitra.mobile.aaf.user.activity.PhoneVerifyActivityInjector;
import com.brivitra.mobile.aaf.user.activity.RegisterActivityInjector;
import com.brivitra.mobile.aaf.user.activity.ResultActivityInjector;
import com.brivitra.mobile.aaf.user.activity.SafeSettingActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity-level component. Every Hilt_X activity casts it to its XInjector; the view-model
 * factories and fragment components are built from it.
 */
public abstract class ActivityC implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        BleTextActivityInjector,
        BoostEcoActivityInjector,
        ChargeRecordActivityInjector,
        ChargeSnAddActivityInjector,
        ChargerChange4GActivityInjector,
        ChargerDetailActivityInjector,
        ChargerInfoActivityInjector,
        ChargerNetworkManagerActivityInjector,
        ChargerNetworkSetupActivityInjector,
        ChargerSettingActivityInjector,
        DelayChargeActivityInjector,
        EnergyModeActivityInjector,
        ErrorInfoListActivityInjector,
        FirmwareUpgradeActivityInjector,
        HorizontalChartActivityInjector,
        InstallationOptionsActivityInjector,
        LoadBalancingActivityInjector,
        MainActivityInjector,
        MeterConfigActivityInjector,
        MeterSnAddActivityInjector,
        ModelSettingActivityInjector,
        OCPPActivityInjector,
        RFIDCardAddActivityInjector,
        RFIDCardManagerActivityInjector,
        RFIDResultActivityInjector,
        SharerManagerActivityInjector,
        SplashActivityInjector,
        AccountAndSecurityActivityInjector,
        AppFeedbackActivityInjector,
        CancelAccountActivityInjector,
        ChangePasswordActivityInjector,
        CreatePwdActivityInjector,
        DownloadActivityInjector,
        EditProfileActivityInjector,
        ForgetPasswordActivityInjector,
        LoginActivityInjector,
        ModifyEmailActivityInjector,
        ModifyEmailSuccessActivityInjector,
        ModifyPhoneActivityInjector,
        ModifyPhoneSuccessActivityInjector,
        NotificationConfigActivityInjector,
        PhoneVerifyActivityInjector,
        RegisterActivityInjector,
        ResultActivityInjector,
        SafeSettingActivityInjector {
}
