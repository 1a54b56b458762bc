/*
 * Shows a list of comments through a CommentListPresenter bound to the fragment_evaluate_of_me
 * layout. The list travels in the fragment arguments: newInstance wraps it with Parceler, onCreate
 * unwraps it into the comments field, and onCreateView hands that field to the presenter it
 * builds. Later list changes and refresh completion are forwarded to the presenter, which exists
 * only once the view has been created inside an AbstractActivity.
 */
package com.gallazo.app.android.ui.comment.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.EvaluateOfMeFragmentBinding;
import com.gallazo.app.android.network.response.CommentResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.comment.presenter.CommentListPresenter;
import com.gallazo.app.android.util.DividerFactory;
import com.gallazo.app.android.util.Logger;

import java.util.List;

import org.parceler.Parcels;

public class EvaluateOfMeFragment extends Fragment {

    private static final String EXTRA_NAME_COMMENTS = "_comments";

    private Logger logger = Logger.forClass(this.getClass());
    private List<CommentResponse.Comment> comments;
    private CommentListPresenter viewModel;

    /**
     * Keeping the list in the arguments Bundle rather than in a field lets it come back when
     * Android recreates the fragment, since arguments are restored and plain fields are not.
     */
    public static EvaluateOfMeFragment newInstance(List<CommentResponse.Comment> comments) {
        EvaluateOfMeFragment fragment = new EvaluateOfMeFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_NAME_COMMENTS, Parcels.wrap(comments));
        fragment.setArguments(args);
        return fragment;
    }

    public void setComments(List<CommentResponse.Comment> comment) {
        // Before onCreateView has built the presenter, or when the host is not an
        // AbstractActivity, the new list is dropped and the view keeps the list from the
        // arguments.
        if (viewModel != null) {
            viewModel.setComments(comment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        logger.info("onCreate");

        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments, as when the fragment is built by its constructor instead of
        // newInstance, comments stays null and the presenter is given null.
        if (arguments != null) {
            comments = (List<CommentResponse.Comment>) Parcels.unwrap(arguments.getParcelable(EXTRA_NAME_COMMENTS));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logger.info("onCreateView");

        final FragmentActivity activity = getActivity();
        EvaluateOfMeFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_evaluate_of_me, container, false);
        com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration divider = DividerFactory.createDivider(getActivity(), 10, R.color.color_divider_topic);
        // The divider is added only when DividerFactory returns one; otherwise the list is shown
        // without item decoration.
        if(divider != null){
            binding.recyclerView.addItemDecoration(divider);

        }
        // Under any other activity, viewModel stays null, the binding gets no commentList
        // variable, and setComments and onRefreshComplete do nothing.
        if (activity instanceof AbstractActivity) {
            viewModel = new CommentListPresenter((AbstractActivity) activity, comments, binding);
            binding.setCommentList(viewModel);
        }
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onRefreshComplete() {
        if (viewModel != null) {
            viewModel.finishRefresh();
        }
    }
}
