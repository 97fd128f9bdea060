/*
 * Lists the dealer's files by name and starts a system download when one is tapped. onCreateView
 * binds the ListView and requests the files with the token kept in Pref. The callback stores the
 * AgentFile list in files and fills the ListView with the names in the same order. download uses
 * the tapped position as an index into files, so the two must stay aligned.
 */
package co.veldator.mmlottery.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.base.BaseFragment;
import co.veldator.mmlottery.data.api.RestClient;
import co.veldator.mmlottery.data.model.AgentFile;
import co.veldator.mmlottery.util.Pref;

import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the logged-in dealer's files, asked for with the kept token; a tapped file is handed to
 * the system DownloadManager.
 */
public class DealerFragment extends BaseFragment {

    @Bind(R.id.list_files)
    ListView listFiles;

    /**
     * Empty until the first answer arrives; ListView positions index into this list.
     */
    List<AgentFile> files = new ArrayList<>();

    public static DealerFragment newInstance() {
        DealerFragment fragment = new DealerFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dealer, container, false);
        ButterKnife.bind(this, rootView);
        // The request is sent each time the view is created, including when the fragment comes
        // back from the back stack.
        loadFiles();
        return rootView;
    }

    private void loadFiles() {
        String token = Pref.getInstance(getContext()).getAuthToken();
        RestClient.getInstance().getService().getAgentFiles(token, new Callback<List<AgentFile>>() {
            @Override
            public void success(List<AgentFile> agentFiles, Response response) {
                // Replaced, not merged, so a reload drops the old entries.
                files = agentFiles;
                List<String> names = new ArrayList<String>();
                // Names are added in answer order, so row i and files.get(i) are the same file.
                for (AgentFile file : agentFiles) {
                    names.add(file.getName());
                }
                // listFiles is null if the view was unbound before the answer arrived.
                if (listFiles != null) {
                    listFiles.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the list stays as it was and only a log line is written.
                LogUtils.e(error.getMessage());
            }
        });
    }

    @OnItemClick(R.id.list_files)
    void download(int position) {
        AgentFile file = files.get(position);
        DownloadManager mDM = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(file.getUrl()));
        // The title is what the system download notification shows.
        request.setTitle(file.getName());
        // enqueue returns at once, and the download runs in the system service even after this
        // fragment is gone.
        mDM.enqueue(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound ListView to null, so the null check in a late callback sees that the view
        // is gone.
        ButterKnife.unbind(this);
    }
}
