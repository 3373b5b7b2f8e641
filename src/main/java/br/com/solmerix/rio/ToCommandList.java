package br.com.solmerix.rio;

import com.google.common.base.Function;

import java.util.List;

/**
 * Maps each entry to its shell lines.
 */
enum ToCommandList implements Function<HasCommandList, List<String>> {

  INSTANCE;

  @Override
  public List<String> apply(HasCommandList input) {
    return input.toCommandList();
  }

}
