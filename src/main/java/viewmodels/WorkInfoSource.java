package viewmodels;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import config.ConfigEntry;
import t4.m_2;
import u4.a0_2;

/** The work manager as the list screens follow it: a tag's work states read as ConfigEntry rows. */
public final class WorkInfoSource {
    public final a0_2 manager;

    public WorkInfoSource(a0_2 manager) {
        this.manager = manager;
    }

    /** The states of the work tagged tag, newest first. */
    public MediatorLiveData<List<ConfigEntry>> getWorkInfo(String tag) {
        final MediatorLiveData<List<ConfigEntry>> entries = new MediatorLiveData<>();
        entries.addSource(manager.getWorkInfo(tag), new Observer<List<m_2>>() {
            @Override
            public void onChanged(List<m_2> infos) {
                List<ConfigEntry> rows = new ArrayList<>();
                if (infos != null) {
                    for (m_2 info : infos) {
                        rows.add(new ConfigEntry(info));
                    }
                }
                entries.setValue(rows);
            }
        });
        return entries;
    }
}
