package cn.calromex.qyunbill;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Base of every activity: inflates the binding named as the first type argument, then runs
 * initParms(extras), initView and doBusiness. Coroutines launched here are cancelled in onDestroy.
 */
public abstract class YzBaseActivity<T extends ViewBinding> extends AppCompatActivity
        implements View.OnClickListener, CoroutineScope {
    protected final String TAG = getClass().getSimpleName();
    protected T binding;
    private final Job job = JobKt.Job(null);
    private long lastClick = 0;

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(job);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Saved fragments are not rebuilt: the dialogs take their data and listeners in their
        // constructors, which a rebuild can't call, and each screen opens its own again.
        super.onCreate(null);
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        try {
            binding = (T) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        setContentView(binding.getRoot());
        initParms(getIntent().getExtras());
        initView();
        doBusiness();
    }

    public void initParms(@Nullable Bundle parms) {
    }

    public abstract void initView();

    public abstract void doBusiness();

    public abstract void widgetClick(View v);

    /**
     * Called with the data of an activity started for a result that answered RESULT_OK.
     */
    public void onResultBack(int requestCode, @Nullable Intent data) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            onResultBack(requestCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks within 1000 ms of the last accepted click are dropped.
        long time = System.currentTimeMillis();
        if (time - lastClick > 1000) {
            lastClick = time;
            widgetClick(v);
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, @Nullable Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, @Nullable Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        job.cancel(null);
    }
}
