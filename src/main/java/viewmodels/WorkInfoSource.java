package viewmodels;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import config.ConfigEntry;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

/** The work manager as the list screens follow it: a tag's work states read as ConfigEntry rows. */
public final class WorkInfoSource {
    public final WorkManager manager;

    public WorkInfoSource(WorkManager manager) {
        this.manager = manager;
    }

    /** The states of the work tagged tag, newest first. */
    public MediatorLiveData<List<ConfigEntry>> getWorkInfo(String tag) {
        final MediatorLiveData<List<ConfigEntry>> entries = new MediatorLiveData<>();
        entries.addSource(manager.getWorkInfosByTagLiveData(tag), new Observer<List<WorkInfo>>() {
            @Override
            public void onChanged(List<WorkInfo> infos) {
                List<ConfigEntry> rows = new ArrayList<>();
                if (infos != null) {
                    for (WorkInfo info : infos) {
                        rows.add(new ConfigEntry(info));
                    }
                }
                entries.setValue(rows);
            }
        });
        return entries;
    }
}
