/*
 * Resolves a job tag to a Job by looking the tag up in an injected map of providers and calling
 * the matching provider; an unknown tag returns null instead of a job.
 */
package com.selronia.android.employee.backgroundjob;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import java.util.Map;

import javax.inject.Provider;

public class MapJobCreator implements JobCreator {
  private Map<String, Provider<Job>> creators;

  public MapJobCreator(Map<String, Provider<Job>> myJobCreators) {
    creators = myJobCreators;
  }

  @Override
  public Job create(String tag) {
    Provider<Job> jobCreator = creators.get(tag);

    if (jobCreator != null) {
      return jobCreator.get();

    } else {
      return null;
    }
  }
}
