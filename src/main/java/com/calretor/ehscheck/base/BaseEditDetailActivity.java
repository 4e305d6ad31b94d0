/*
 * Adds a toolbar toggle to a detail screen that switches between edit mode and confirming changes.
 */
package com.calretor.ehscheck.base;

import android.os.Bundle;
import android.view.View;

public abstract class BaseEditDetailActivity<T> extends BaseDetailActivity<T> {

  private boolean isEdit = false;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The first click calls startEdit and shows "完成"; the next calls confirmClick and clears the
    // flag but keeps that text, which only updateFinish sets back to "编辑".
    setRightLayout("编辑", -1, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isEdit) {
          confirmClick();
          isEdit = false;
        } else {
          startEdit();
          setRightText("完成");
          isEdit = true;
        }
      }
    });
  }

  /**
   * 恢复原来的文本
   */
  public void updateFinish() {
    setRightText("编辑");
  }

  /**
   * 点击了完成
   */
  public abstract void confirmClick();

  /**
   * 开始编辑
   */
  public abstract void startEdit();
}
