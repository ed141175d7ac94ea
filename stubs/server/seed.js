// Local stand-in for the app's Parse backend: loads seed-data.json into the running local server
// through its REST API with the master key. Skips when the stored seed matches this file and this
// script (usage: node seed.js [--force]); otherwise clears the content and progress classes and
// loads them again. The image, audio and PDF files are made here by code.
'use strict';

const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const zlib = require('zlib');

const PORT = Number(process.env.IXTEFEN_PARSE_PORT || 1337);
const SERVER = `http://127.0.0.1:${PORT}/parse`;
const HEADERS = {
  'X-Parse-Application-Id': 'ixtefen-local',
  'X-Parse-Master-Key': 'ixtefen-local-master-key',
};
const DATA_FILE = path.join(__dirname, 'seed-data.json');
const SEED_STATE = 'LocalSeedState';

const ALL = { '*': true };
const NOBODY = {};
function clp(find, create, update, del, addField = NOBODY) {
  return {
    find, count: find, get: find, create, update, delete: del, addField, protectedFields: { '*': [] },
  };
}
const pointer = (targetClass) => ({ type: 'Pointer', targetClass });
const S = { type: 'String' };
const B = { type: 'Boolean' };
const progress = (itemField, itemClass, extra = {}) => ({
  fields: { userPointer: pointer('_User'), anatomySystemPointer: pointer('AnatomySystem'), [itemField]: pointer(itemClass), ...extra },
  clp: clp(ALL, ALL, ALL, ALL, ALL),
});

// Content: clients read only. Progress: clients write rows (saveEventually). Payments: server only.
const CONTENT_CLASSES = [
  'AnatomySystem', 'SystemSection', 'SystemSubsection', 'AtlasItem', 'Description', 'TextQuestionSection',
  'TextQuestionItem', 'VideoItem', 'PdfArticleItem', 'Structure', 'ContentVersion', 'RemoteConfig', 'PaidPlan',
];
const PROGRESS_CLASSES = {
  AtlasTestsProgress: progress('atlasItemPointer', 'AtlasItem', { answeredCorrect: B }),
  TextTestsProgress: progress('textQuestionPointer', 'TextQuestionItem', { answeredCorrect: B }),
  ArticlesProgress: progress('descriptionPointer', 'Description'),
  PdfArticleProgress: progress('pdfArticleItemPointer', 'PdfArticleItem'),
  VideoProgress: progress('videoItemPointer', 'VideoItem'),
};
const SERVER_CLASSES = {
  // Rows are written by cloud code; a user reads and deletes their own (the ACL limits it).
  UserPaymentInfo: {
    fields: {
      transactionId: S, paymentMethod: S, paymentMethodId: S, productId: S, nextBillingDate: { type: 'Date' },
      platform: S, amount: S, userPointer: pointer('_User'), hasBillingIssue: B,
    },
    clp: clp(ALL, NOBODY, NOBODY, ALL),
  },
  Payment: {
    fields: {
      transactionId: S, status: S, cancellationReason: S, confirmationUrl: S, paymentMethod: S, paymentMethodId: S,
      productId: S, amount: S, platform: S, isLLC: B, idempotenceKey: S, userPointer: pointer('_User'),
    },
    clp: clp(NOBODY, NOBODY, NOBODY, NOBODY),
  },
  [SEED_STATE]: { fields: { hash: S }, clp: clp(NOBODY, NOBODY, NOBODY, NOBODY) },
};

async function api(method, route, body, contentType = 'application/json') {
  const res = await fetch(SERVER + route, {
    method,
    headers: { ...HEADERS, 'Content-Type': contentType },
    body: body === undefined ? undefined : contentType === 'application/json' ? JSON.stringify(body) : body,
  });
  const text = await res.text();
  if (!res.ok) throw new Error(`${method} ${route}: ${res.status} ${text}`);
  return text ? JSON.parse(text) : {};
}

async function ensureSchema(existing, className, fields, classLevelPermissions) {
  const known = existing.find((schema) => schema.className === className);
  if (!known) {
    await api('POST', `/schemas/${className}`, { className, fields, classLevelPermissions });
    return;
  }
  const missing = Object.fromEntries(Object.entries(fields).filter(([name]) => !known.fields[name]));
  await api('PUT', `/schemas/${className}`, { className, fields: missing, classLevelPermissions });
}

async function findAll(className, keys) {
  const rows = [];
  for (;;) {
    const query = new URLSearchParams({ limit: '1000', skip: String(rows.length), order: 'createdAt' });
    if (keys) query.set('keys', keys);
    const { results } = await api('GET', `/classes/${className}?${query}`);
    rows.push(...results);
    if (results.length < 1000) return rows;
  }
}

async function clearClass(className) {
  for (const row of await findAll(className, 'objectId')) await api('DELETE', `/classes/${className}/${row.objectId}`);
}

// ---- placeholder files, made by code ----

const CRC_TABLE = Array.from({ length: 256 }, (_, n) => {
  let c = n;
  for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
  return c >>> 0;
});
function crc32(buffer) {
  let c = 0xffffffff;
  for (const byte of buffer) c = CRC_TABLE[(c ^ byte) & 0xff] ^ (c >>> 8);
  return (c ^ 0xffffffff) >>> 0;
}

function makePng(size, [r, g, b]) {
  const chunk = (type, data) => {
    const body = Buffer.concat([Buffer.from(type, 'ascii'), data]);
    const out = Buffer.alloc(body.length + 8);
    out.writeUInt32BE(data.length, 0);
    body.copy(out, 4);
    out.writeUInt32BE(crc32(body), body.length + 4);
    return out;
  };
  const header = Buffer.alloc(13);
  header.writeUInt32BE(size, 0);
  header.writeUInt32BE(size, 4);
  header[8] = 8; // bit depth
  header[9] = 2; // truecolour RGB
  const row = Buffer.concat([Buffer.from([0]), Buffer.from(Array(size).fill([r, g, b]).flat())]);
  const pixels = zlib.deflateSync(Buffer.concat(Array(size).fill(row)));
  return Buffer.concat([
    Buffer.from([0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a]),
    chunk('IHDR', header), chunk('IDAT', pixels), chunk('IEND', Buffer.alloc(0)),
  ]);
}

function makeWav(seconds, hz) {
  const rate = 8000;
  const samples = Math.round(rate * seconds);
  const wav = Buffer.alloc(44 + samples * 2);
  wav.write('RIFF', 0, 'ascii');
  wav.writeUInt32LE(36 + samples * 2, 4);
  wav.write('WAVEfmt ', 8, 'ascii');
  wav.writeUInt32LE(16, 16); // fmt chunk size
  wav.writeUInt16LE(1, 20); // PCM
  wav.writeUInt16LE(1, 22); // mono
  wav.writeUInt32LE(rate, 24);
  wav.writeUInt32LE(rate * 2, 28);
  wav.writeUInt16LE(2, 32);
  wav.writeUInt16LE(16, 34);
  wav.write('data', 36, 'ascii');
  wav.writeUInt32LE(samples * 2, 40);
  for (let i = 0; i < samples; i++) {
    wav.writeInt16LE(Math.round(3000 * Math.sin((2 * Math.PI * hz * i) / rate)), 44 + i * 2);
  }
  return wav;
}

function makePdf(text) {
  const stream = `BT /F1 18 Tf 72 770 Td (${text}) Tj ET`;
  const objects = [
    '<< /Type /Catalog /Pages 2 0 R >>',
    '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
    '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>',
    `<< /Length ${stream.length} >>\nstream\n${stream}\nendstream`,
    '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>',
  ];
  let pdf = '%PDF-1.4\n';
  const offsets = objects.map((body, i) => {
    const offset = pdf.length;
    pdf += `${i + 1} 0 obj\n${body}\nendobj\n`;
    return offset;
  });
  const xref = pdf.length;
  pdf += `xref\n0 ${objects.length + 1}\n0000000000 65535 f \n`;
  pdf += offsets.map((o) => `${String(o).padStart(10, '0')} 00000 n \n`).join('');
  pdf += `trailer\n<< /Size ${objects.length + 1} /Root 1 0 R >>\nstartxref\n${xref}\n%%EOF\n`;
  return Buffer.from(pdf, 'latin1');
}

async function uploadFiles() {
  const files = {
    image: ['placeholder.png', 'image/png', makePng(16, [0xd8, 0xc8, 0xa8])],
    audio: ['latin-name.wav', 'audio/wav', makeWav(0.5, 440)],
    pdf: ['article.pdf', 'application/pdf', makePdf('IxteFen local sample article')],
  };
  const uploaded = {};
  for (const [kind, [name, type, bytes]] of Object.entries(files)) {
    const { name: stored, url } = await api('POST', `/files/${name}`, bytes, type);
    uploaded[kind] = { __type: 'File', name: stored, url };
  }
  return uploaded;
}

// ---- counters the app uses as denominators ----

function fillCounters(data) {
  const ref = (row, field) => row[field] && row[field]._ref;
  const under = (className, field, key) => (data[className] || []).filter((row) => ref(row, field) === key);
  const inLocale = (rows, locale) => rows.filter((row) => (locale === 'ru' ? ['ru', 'kz'] : [locale]).includes(row.locale)).length;
  const fill = (row, counters) => {
    for (const [name, value] of Object.entries(counters)) if (row[name] === undefined) row[name] = value;
  };
  for (const system of data.AnatomySystem || []) {
    const of = (className) => under(className, 'anatomySystemPointer', system._key);
    fill(system, {
      countOfItems: of('AtlasItem').length,
      countOfRuTextQuestions: inLocale(of('TextQuestionItem'), 'ru'),
      countOfEnTextQuestions: inLocale(of('TextQuestionItem'), 'en'),
      countOfRuDescriptions: inLocale(of('Description'), 'ru'),
      countOfEnDescriptions: inLocale(of('Description'), 'en'),
      countOfRuPdfArticles: inLocale(of('PdfArticleItem'), 'ru'),
      countOfEnPdfArticles: inLocale(of('PdfArticleItem'), 'en'),
      countOfDePdfArticles: inLocale(of('PdfArticleItem'), 'de'),
      countOfRuVideos: inLocale(of('VideoItem'), 'ru'),
      countOfEnVideos: inLocale(of('VideoItem'), 'en'),
      countOfDeVideos: inLocale(of('VideoItem'), 'de'),
    });
  }
  for (const row of data.SystemSection || []) fill(row, { countOfItems: under('AtlasItem', 'systemSectionPointer', row._key).length });
  for (const row of data.SystemSubsection || []) fill(row, { countOfItems: under('AtlasItem', 'systemSubsectionPointer', row._key).length });
  for (const row of data.TextQuestionSection || []) fill(row, { countOfItems: under('TextQuestionItem', 'textSectionPointer', row._key).length });
}

async function main() {
  const force = process.argv.includes('--force');
  const dataText = fs.readFileSync(DATA_FILE, 'utf8');
  const hash = crypto.createHash('sha256').update(dataText).update(fs.readFileSync(__filename)).digest('hex');

  const { results: schemas } = await api('GET', '/schemas');
  for (const className of CONTENT_CLASSES) await ensureSchema(schemas, className, {}, clp(ALL, NOBODY, NOBODY, NOBODY));
  for (const [className, { fields, clp: perms }] of Object.entries({ ...PROGRESS_CLASSES, ...SERVER_CLASSES })) {
    await ensureSchema(schemas, className, fields, perms);
  }

  const [state] = await findAll(SEED_STATE, 'hash');
  if (state && state.hash === hash && !force) {
    console.log('seed: data already loaded, nothing to do');
    return;
  }

  const [oldVersion] = await findAll('ContentVersion');
  for (const className of [...Object.keys(PROGRESS_CLASSES), ...CONTENT_CLASSES]) await clearClass(className);

  const data = JSON.parse(dataText);
  fillCounters(data);
  const files = await uploadFiles();
  const ids = {};
  const resolve = (value) => {
    if (value && typeof value === 'object' && !Array.isArray(value)) {
      if (value._file) return files[value._file];
      if (value._ref) {
        const target = ids[value._ref];
        if (!target) throw new Error(`seed: unknown or later _ref ${value._ref}`);
        return { __type: 'Pointer', className: target.className, objectId: target.objectId };
      }
    }
    return value;
  };

  let count = 0;
  for (const className of Object.keys(data).filter((name) => !name.startsWith('_'))) {
    for (const row of data[className]) {
      const body = {};
      for (const [field, value] of Object.entries(row)) if (field !== '_key') body[field] = resolve(value);
      if (className === 'ContentVersion' && oldVersion) {
        // A reload is new content: every version goes past the one clients may have cached.
        for (const [field, value] of Object.entries(body)) {
          if (typeof value === 'number') body[field] = Math.max(value, (oldVersion[field] || 0) + 1);
        }
      }
      const { objectId } = await api('POST', `/classes/${className}`, body);
      if (row._key) ids[row._key] = { className, objectId };
      count++;
    }
  }

  if (state) await api('PUT', `/classes/${SEED_STATE}/${state.objectId}`, { hash });
  else await api('POST', `/classes/${SEED_STATE}`, { hash });
  console.log(`seed: loaded ${count} rows`);
  for (const [key, { className, objectId }] of Object.entries(ids)) console.log(`seed: ${className} ${key} = ${objectId}`);
}

main().catch((error) => {
  console.error(error.message || error);
  process.exit(1);
});
