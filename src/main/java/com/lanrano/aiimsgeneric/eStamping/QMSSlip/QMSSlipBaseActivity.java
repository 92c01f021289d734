/*
 * Empty abstract AppCompatActivity subclass that adds no members, so subclasses get plain
 * AppCompatActivity behaviour.
 */
package com.lanrano.aiimsgeneric.eStamping.QMSSlip;

import androidx.appcompat.app.AppCompatActivity;

public abstract class QMSSlipBaseActivity extends AppCompatActivity {
}
